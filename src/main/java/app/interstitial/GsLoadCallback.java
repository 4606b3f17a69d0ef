package app.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;

import admob.AdEventCallback;

import adsmanager.RewardedInterstitialAd;
import adsmanager.RewardedLoadCallback;

/**
 * Load callback for the "gs" interstitial.
 */
public class GsLoadCallback extends RewardedLoadCallback {
    public final AdEventCallback callback;
    public final Activity activity;
    public GsLoadCallback(AdEventCallback callback,
                          Activity activity){
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd adHolder) {
        // Stored before showAd, which only shows "gs" while gsInterstitial is set.
        AdManager2.gsInterstitial = adHolder;
        adHolder.setCallback(callback);
        AdManager2.gsLoading = false;
        AdManager2.showAd(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AdManager2.gsInterstitial = null;
        error.toString();
        AdManager2.gsLoading = false;
        // The loading flag is already cleared, so the next network, or a later retry of this one,
        // can start a load.
        AdManager2.advance(activity);
    }
}
