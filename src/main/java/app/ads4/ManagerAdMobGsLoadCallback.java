package app.ads4;

import android.app.Activity;

import ads.helper.AdUtils;
import adcore.AdEventCallback;
import rewarded.RewardedInterstitialAd;
import rewarded.RewardedLoadCallback;

/**
 * "gs" load callback for the preloading manager. It stores the ad for a later show and advances to
 * the fallback network on failure.
 */
public class ManagerAdMobGsLoadCallback extends RewardedLoadCallback {
    public final AdEventCallback callback;
    public final Activity activity;

    public ManagerAdMobGsLoadCallback(AdEventCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onLoadFailed(com.google.android.gms.ads.e_2 loadAdError) {
        InterstitialManagerAlt.gsAd = null;
        loadAdError.toString();
        String adappid = AdUtils.adAppId;
        InterstitialManagerAlt.gsLoading = false;
        // gsLoading is reset before advance(), so the next network's load can start.
        InterstitialManagerAlt.advance(activity);
    }

    @Override
    public void onLoaded(Object o) {
        InterstitialManagerAlt.gsAd = (RewardedInterstitialAd) o;
        InterstitialManagerAlt.gsAd.setCallback(callback);
        String adappid = AdUtils.adAppId;
        InterstitialManagerAlt.gsLoading = false;
    }
}
