/*
 * Records the result of an AdMob interstitial load for the preload flow. Unlike the show-now flow,
 * success only stores the ad and does not show it, while a failure clears the state and hands over
 * to InterstitialAdManagerRetry's fallback.
 */
package ads.interstitial3;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdmobRetryLoadCallback extends InterstitialAdLoadCallback {
    public final FullScreenContentCallback callback;
    public final Activity activity;

    public AdmobRetryLoadCallback(FullScreenContentCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        InterstitialAdManagerRetry.admobAd = null;
        InterstitialAdManagerRetry.admobLoading = false;
        // The loading flag and the ad are reset first, so the fallback's loadAd is not stopped by
        // its idle guard.
        InterstitialAdManagerRetry.advanceAndLoad(activity);
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        InterstitialAdManagerRetry.admobAd = ad;
        ad.setFullScreenContentCallback(callback);
        // Nothing is shown here. Because admobAd stays set, later retry loadAd calls for "g" start
        // no new request.
        InterstitialAdManagerRetry.admobLoading = false;
    }
}
