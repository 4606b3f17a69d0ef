/*
 * Receives AppLovin MAX interstitial events for InterstitialManager. A finished load clears the
 * loading flag and shows the ad at once, and a failed load drops the ad and moves the fallback
 * chain. Hiding the ad or failing to display it releases the ad and reports the outcome to the
 * shared flow handler.
 */
package ads.interstitial2;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import ads.helper.AdUtils;

public class AppLovinInterstitialListener implements MaxAdListener {
    public final Activity activity;

    public AppLovinInterstitialListener(Activity activity) {

        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Cleared before showAd, so a later loadAd for type "a" is not treated as a load still in
        // progress.
        InterstitialManager.appLovinLoading = false;
        String appId = AdUtils.adAppId;
        InterstitialManager.showAd(activity);
    }

    @Override
    public void onAdLoadFailed(String unitId, MaxError error) {
        InterstitialManager.appLovinLoading = false;
        // Nulled so the next loadAd for "a" builds a new MaxInterstitialAd, because loadAd only
        // creates one when this field is null.
        InterstitialManager.appLovinInterstitial = null;
        error.getMessage();
        String appId = AdUtils.adAppId;
        InterstitialManager.advanceChain(activity);
    }

    @Override public void onAdDisplayed(MaxAd ad) { String appId = AdUtils.adAppId; }
    @Override public void onAdClicked(MaxAd ad) { String appId = AdUtils.adAppId; }
    /**
     * Releasing the ad here lets the next "a" request start a fresh load instead of reshowing this
     * one.
     */
    @Override public void onAdHidden(MaxAd ad) { InterstitialManager.appLovinInterstitial = null;
        InterstitialManager.flowHandler.onSuccess();
        String appId = AdUtils.adAppId;
    }
    @Override public void onAdDisplayFailed(MaxAd ad, MaxError error) { InterstitialManager.appLovinInterstitial = null;
        InterstitialManager.flowHandler.onFailure();
        String appId = AdUtils.adAppId;
    }
}
