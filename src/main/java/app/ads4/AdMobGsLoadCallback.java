package app.ads4;

import android.app.Activity;

import ads.helper.AdUtils;
import adcore.AdEventCallback;
import rewarded.RewardedInterstitialAd;
import rewarded.RewardedLoadCallback;

/**
 * Load callback for the "gs" interstitial. It resets gsLoading in both outcomes, then shows the
 * loaded ad or advances to the fallback network.
 */
public class AdMobGsLoadCallback extends RewardedLoadCallback {
    public final AdEventCallback callback;
    public final Activity activity;

    public AdMobGsLoadCallback(AdEventCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onLoadFailed(com.google.android.gms.ads.e_2 loadAdError) {
        InterstitialManager.gsAd = null;
        loadAdError.toString();
        String adappid = AdUtils.adAppId;
        InterstitialManager.gsLoading = false;
        // gsLoading must already be false here, or the reload started by advance() is skipped.
        InterstitialManager.advance(activity);
    }

    @Override
    public void onLoaded(Object o) {
        InterstitialManager.gsAd = (RewardedInterstitialAd) o;
        // The callback is attached before show(), so the dismiss and failure handlers clear gsAd
        // afterwards.
        InterstitialManager.gsAd.setCallback(callback);
        String adappid = AdUtils.adAppId;
        InterstitialManager.gsLoading = false;
        InterstitialManager.show(activity);
    }
}
