package ads.interstitial3;

import android.app.Activity;

import adinterstitial.InterstitialAdHolder;
import adinterstitial.InterstitialLoadCallback;
import adcore.AdEventCallback;

/**
 * AdmobRetryLoadCallback stores a loaded AdMob ad for later use instead of showing it; a failure
 * still walks the fallback chain.
 */
public class AdmobRetryLoadCallback extends InterstitialLoadCallback {
    public final AdEventCallback callback;
    public final Activity activity;

    public AdmobRetryLoadCallback(AdEventCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.e_2 error) {
        InterstitialAdManagerRetry.admobAd = null;
        InterstitialAdManagerRetry.admobLoading = false;
        InterstitialAdManagerRetry.advanceAndLoad(activity);
    }

    @Override
    public void onAdLoaded(Object ad_obj) {
        InterstitialAdHolder holder = (InterstitialAdHolder) ad_obj;
        InterstitialAdManagerRetry.admobAd = holder;
        holder.setCallback(callback);
        // No show here; the stored ad stays in admobAd and the flow never shows it itself.
        InterstitialAdManagerRetry.admobLoading = false;
    }
}
