package ads.interstitial3;

import android.app.Activity;

import adcore.AdEventCallback;
import adrewarded.RewardedInterstitialAd;
import adrewarded.RewardedLoadCallback;

/**
 * GsRetryLoadCallback keeps a loaded "gs" ad for later without showing it, and walks the fallback
 * chain on failure.
 */
public class GsRetryLoadCallback extends RewardedLoadCallback {
    public final AdEventCallback callback;
    public final Activity activity;

    public GsRetryLoadCallback(AdEventCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.e_2 error) {
        InterstitialAdManagerRetry.gsAd = null;
        InterstitialAdManagerRetry.gsLoading = false;
        InterstitialAdManagerRetry.advanceAndLoad(activity);
    }

    @Override
    public void onAdLoaded(Object ad_obj) {
        RewardedInterstitialAd ad = (RewardedInterstitialAd) ad_obj;
        InterstitialAdManagerRetry.gsAd = ad;
        ad.setCallback(callback);
        // Unlike GsLoadCallback, there is no showAd call; the ad waits in gsAd.
        InterstitialAdManagerRetry.gsLoading = false;
    }
}
