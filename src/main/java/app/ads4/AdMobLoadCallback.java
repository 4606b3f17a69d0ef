package app.ads4;

import android.app.Activity;

import ads.helper.AdUtils;
import adcore.AdEventCallback;
import interstitial.InterstitialAdHolder;
import interstitial.InterstitialLoadCallback;

/**
 * Load callback for the "g" interstitial. It always clears admobLoading so load() is no longer
 * blocked, then either shows the ad at once or advances to the fallback network.
 */
public class AdMobLoadCallback extends InterstitialLoadCallback {
    public final AdEventCallback callback;
    public final Activity activity;

    public AdMobLoadCallback(AdEventCallback callback,Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onLoadFailed(com.google.android.gms.ads.e_2 loadAdError) {
        loadAdError.toString();
        String adappid = AdUtils.adAppId;
        InterstitialManager.admobAd = null;
        InterstitialManager.admobLoading = false;
        // Clears the slot and the loading flag first, so the load() that advance() may start can
        // begin a new request.
        InterstitialManager.advance(activity);
    }

    @Override
    public void onLoaded(Object o) {
        InterstitialManager.admobAd = (InterstitialAdHolder) o;
        // The show callback is attached before show() runs, so dismiss and failure events reach
        // it.
        InterstitialManager.admobAd.setCallback(callback);
        InterstitialManager.admobLoading = false;
        InterstitialManager.show(activity);
        String adappid = AdUtils.adAppId;
    }
}
