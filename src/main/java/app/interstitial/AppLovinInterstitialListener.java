/*
 * Follows the AppLovin MAX interstitial created in loadNextAd and keeps AdManager's AppLovin
 * fields in step with it: a failed load falls back through advance, while hiding the ad or failing
 * to display it clears the ad, reports success or failure to the tracker and starts a new round
 * with initSequence.
 */
package app.interstitial;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import adflow.AdFlowHandler;
import ads.helper.AdUtils;

public class AppLovinInterstitialListener implements MaxAdListener {
    public final Activity activity;
    public AppLovinInterstitialListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // The ad object was stored when it was created, so only the loading flag needs clearing;
        // the ad stays held until it is hidden or fails to display.
        AdManager.appLovinLoading = false;
        AdFlowHandler tracker = AdManager.tracker;
        String appId = AdUtils.adAppId;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        AdManager.appLovinLoading = false;
        // Clearing the ad before advance matters because loadNextAd's "a" branch returns while
        // appLovinInterstitial is non-null.
        AdManager.appLovinInterstitial = null;
        AdFlowHandler tracker = AdManager.tracker;
        error.getMessage();
        String appId = AdUtils.adAppId;
        AdManager.advance(activity);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        AdFlowHandler tracker = AdManager.tracker;
        String appId = AdUtils.adAppId;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        AdManager.appLovinInterstitial = null;
        AdManager.tracker.onSuccess();
        AdManager.initSequence(activity);
        AdFlowHandler tracker = AdManager.tracker;
        String appId = AdUtils.adAppId;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        AdFlowHandler tracker = AdManager.tracker;
        String appId = AdUtils.adAppId;
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        AdManager.appLovinInterstitial = null;
        // Reported as a failure, yet the next round starts just as it does after a normal hide.
        AdManager.tracker.onFailure();
        AdManager.initSequence(activity);
        AdFlowHandler tracker = AdManager.tracker;
        String appId = AdUtils.adAppId;
    }
}
