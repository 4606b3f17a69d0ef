package ads.interstitial3;

import android.app.Activity;

import adcore.AdEventCallback;

/**
 * Full-screen events in the preload flow; after the controller is told, another ad is preloaded
 * via prepareState.
 */
public class AdmobRetryFullScreenCallback extends AdEventCallback {
    public final Activity activity;

    public AdmobRetryFullScreenCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        InterstitialAdManagerRetry.admobAd = null;
        InterstitialAdManagerRetry.controller.onAdClosed();
        // Runs after admobAd is cleared, so loadAd4 is not blocked by the old ad.
        InterstitialAdManagerRetry.prepareState(activity);
    }

    @Override 
    public void onAdFailedToShow(com.google.android.gms.ads.a_2 error) {
        InterstitialAdManagerRetry.admobAd = null;
        InterstitialAdManagerRetry.controller.onAdFailed();
        InterstitialAdManagerRetry.prepareState(activity);
    }

    @Override 
    public void onAdShowed() {
    }
}
