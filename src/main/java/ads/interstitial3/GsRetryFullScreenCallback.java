package ads.interstitial3;

import android.app.Activity;

import adcore.AdEventCallback;

/**
 * "gs" full-screen events in the preload flow; each end state queues the next preload.
 */
public class GsRetryFullScreenCallback extends AdEventCallback {
    public final Activity activity;

    public GsRetryFullScreenCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        InterstitialAdManagerRetry.gsAd = null;
        InterstitialAdManagerRetry.controller.onAdClosed();
        // Called after gsAd is cleared so the guard in loadAd4 allows a new request.
        InterstitialAdManagerRetry.prepareState(activity);
    }

    @Override 
    public void onAdFailedToShow(com.google.android.gms.ads.a_2 error) {
        InterstitialAdManagerRetry.gsAd = null;
        InterstitialAdManagerRetry.controller.onAdFailed();
        InterstitialAdManagerRetry.prepareState(activity);
    }

    @Override 
    public void onAdShowed() {
    }
}
