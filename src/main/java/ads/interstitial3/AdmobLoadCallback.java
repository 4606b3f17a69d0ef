package ads.interstitial3;

import android.app.Activity;

import adinterstitial.InterstitialAdHolder;
import adinterstitial.InterstitialLoadCallback;
import adcore.AdEventCallback;

/**
 * Load result for an AdMob interstitial in the show-now flow; a successful load shows immediately
 * rather than waiting.
 */
public class AdmobLoadCallback extends InterstitialLoadCallback {
    public final AdEventCallback callback;
    public final Activity activity;

    public AdmobLoadCallback(AdEventCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.e_2 error) {
        InterstitialAdManager.admobAd = null;
        InterstitialAdManager.admobLoading = false;
        // Clearing the loading flag first lets advanceAndLoad start a new request instead of being
        // blocked by the guard in loadAd3.
        InterstitialAdManager.advanceAndLoad(activity);
    }

    @Override
    public void onAdLoaded(Object ad_obj) {
        InterstitialAdHolder holder = (InterstitialAdHolder) ad_obj;
        // The ad must be stored before showAd, which reads admobAd and reports failure when it is
        // null.
        InterstitialAdManager.admobAd = holder;
        holder.setCallback(callback);
        InterstitialAdManager.admobLoading = false;
        InterstitialAdManager.showAd(activity);
    }
}
