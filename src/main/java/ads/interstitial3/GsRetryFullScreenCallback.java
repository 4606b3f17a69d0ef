/*
 * Ends a shown "gs" interstitial in the preload flow. It clears InterstitialAdManagerRetry.gsAd,
 * reports the close or the show failure to the controller, and calls prepareState to preload the
 * next ad.
 */
package ads.interstitial3;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public class GsRetryFullScreenCallback extends FullScreenContentCallback {
    public final Activity activity;

    public GsRetryFullScreenCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialAdManagerRetry.gsAd = null;
        InterstitialAdManagerRetry.controller.onAdClosed();
        // Called after gsAd is cleared so the guard in loadAd allows a new request.
        InterstitialAdManagerRetry.prepareState(activity);
    }

    @Override 
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
        InterstitialAdManagerRetry.gsAd = null;
        InterstitialAdManagerRetry.controller.onAdFailed();
        // Uses the same order as on dismissal: clear, report, then preload. A failed show
        // therefore still leads to a fresh request when prepareState's checks pass.
        InterstitialAdManagerRetry.prepareState(activity);
    }

    @Override 
    public void onAdShowedFullScreenContent() {
    }
}
