/*
 * Listens to one AppLovin MAX interstitial created by InterstitialManager.load and drives the rest
 * of its cycle. A load result clears appLovinLoading, then either shows the ad or falls back
 * through advance; hiding or a failed display empties the slot and reports to the flow handler.
 */
package app.ads4;

import android.app.Activity;

import ads.helper.AdUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class AppLovinAdListener implements MaxAdListener {

    public final Activity activity;
     public AppLovinAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(MaxAd ad) {

        String adappid =  AdUtils.adAppId;

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Nulling the instance lets the next "a" load build a new MaxInterstitialAd instead of
        // reusing this one.
        InterstitialManager.appLovinAd=null;
        InterstitialManager.flowHandler.onAdFailed();
        String adappid =  AdUtils.adAppId;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // Interstitial ad displayed.

        String adappid =  AdUtils.adAppId;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Interstitial ad is hidden.
        InterstitialManager.appLovinAd=null;
        InterstitialManager.flowHandler.onAdClosed();
        String adappid =  AdUtils.adAppId;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        InterstitialManager.appLovinLoading = false;
        // Without this reset, a later "a" load would take the cached-ad branch and show() would
        // fail on isReady().
        InterstitialManager.appLovinAd=null;
        error.getMessage();
        String adappid =  AdUtils.adAppId;
        InterstitialManager.advance(activity);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // appLovinAd was already stored by load() before loadAd(), so only the flag needs clearing
        // here; show() then checks isReady().
        InterstitialManager.appLovinLoading = false;
        String adappid =  AdUtils.adAppId;
        InterstitialManager.show(activity);
    }
}
