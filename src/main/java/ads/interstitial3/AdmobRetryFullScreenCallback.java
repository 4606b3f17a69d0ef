/*
 * Ends a shown AdMob interstitial in the preload flow of InterstitialAdManagerRetry. It clears the
 * stored ad, tells the controller whether the ad closed or failed to show, and then asks
 * prepareState to preload the next ad.
 */
package ads.interstitial3;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public class AdmobRetryFullScreenCallback extends FullScreenContentCallback {
    public final Activity activity;

    public AdmobRetryFullScreenCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialAdManagerRetry.admobAd = null;
        InterstitialAdManagerRetry.controller.onAdClosed();
        // Runs after admobAd is cleared, so loadAd is not blocked by the old ad.
        InterstitialAdManagerRetry.prepareState(activity);
    }

    @Override 
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
        InterstitialAdManagerRetry.admobAd = null;
        InterstitialAdManagerRetry.controller.onAdFailed();
        // A failed show also leads to a new preload, after admobAd is cleared, whenever
        // prepareState's connection and config checks pass.
        InterstitialAdManagerRetry.prepareState(activity);
    }

    @Override 
    public void onAdShowedFullScreenContent() {
    }
}
