package app.ads4;

import android.app.Activity;

import ads.helper.AdUtils;
import adcore.AdEventCallback;
import interstitial.InterstitialAdHolder;
import interstitial.InterstitialLoadCallback;

/**
 * Load callback for the preloading manager. Unlike AdMobLoadCallback, it only stores the ad and
 * does not show it.
 */
public class ManagerAdMobLoadCallback extends InterstitialLoadCallback {
    public final AdEventCallback callback;
    public final Activity activity;

    public ManagerAdMobLoadCallback(AdEventCallback callback,Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onLoadFailed(com.google.android.gms.ads.e_2 loadAdError) {
        loadAdError.toString();
        String adappid = AdUtils.adAppId;
        InterstitialManagerAlt.admobAd = null;
        InterstitialManagerAlt.admobLoading = false;
        // The loading flag is cleared before advance(), so the fallback load is not blocked.
        InterstitialManagerAlt.advance(activity);
    }

    @Override
    public void onLoaded(Object o) {
        InterstitialManagerAlt.admobAd = (InterstitialAdHolder) o;
        InterstitialManagerAlt.admobAd.setCallback(callback);
        InterstitialManagerAlt.admobLoading = false;
        String adappid = AdUtils.adAppId;
    }
}
