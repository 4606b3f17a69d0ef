/*
 * Stores or discards the result of a "gs" Ad Manager interstitial load for the preload flow.
 * Success keeps the ad with its full-screen callback attached but does not show it. Failure clears
 * the state and moves to the fallback network.
 */
package ads.interstitial3;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

public class GsRetryLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public final FullScreenContentCallback callback;
    public final Activity activity;

    public GsRetryLoadCallback(FullScreenContentCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        InterstitialAdManagerRetry.gsAd = null;
        InterstitialAdManagerRetry.gsLoading = false;
        // gsLoading is reset before advancing, so the fallback's loadAd is not blocked by the
        // loading guard.
        InterstitialAdManagerRetry.advanceAndLoad(activity);
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd ad) {
        InterstitialAdManagerRetry.gsAd = ad;
        ad.setFullScreenContentCallback(callback);
        // Nothing is shown here. gsAd stays set, so retry loadAd for any "gs" type skips new
        // requests until a full-screen callback clears it.
        InterstitialAdManagerRetry.gsLoading = false;
    }
}
