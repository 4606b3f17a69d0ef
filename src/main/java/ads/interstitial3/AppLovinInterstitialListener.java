/*
 * Listens to an AppLovin MAX interstitial in the show-now flow. A finished load shows the ad
 * through InterstitialAdManager.showAd, and a failed load drops the ad object and falls back to
 * the next network. Hiding the ad or a display failure clears it and reports to the controller.
 */
package ads.interstitial3;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class AppLovinInterstitialListener implements MaxAdListener {
    public final Activity activity;

    public AppLovinInterstitialListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxAd max) {
        // The ad object has been in applovinAd since loadAd created it, so only the loading flag
        // changes before showAd checks isReady.
        InterstitialAdManager.applovinLoading = false;
        InterstitialAdManager.showAd(activity);
    }

    @Override
    public void onAdLoadFailed(String mediationId, MaxError error) {
        InterstitialAdManager.applovinLoading = false;
        // Nulled so the guard in loadAd builds a new MaxInterstitialAd on the next attempt.
        InterstitialAdManager.applovinAd = null;
        InterstitialAdManager.advanceAndLoad(activity);
    }

    @Override
    public void onAdDisplayed(MaxAd max) {
    }

    @Override
    public void onAdClicked(MaxAd max) {
    }

    @Override 
    public void onAdHidden(MaxAd max) {
        // Nulling applovinAd makes the next "a" loadAd build a new MaxInterstitialAd rather than
        // reuse this one.
        InterstitialAdManager.applovinAd = null;
        InterstitialAdManager.controller.onAdClosed();
    }

    @Override 
    public void onAdDisplayFailed(MaxAd max, MaxError error) {
        InterstitialAdManager.applovinAd = null;
        InterstitialAdManager.controller.onAdFailed();
    }
}
