package app.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.e_2;

import adflow.AdFlowHandler;
import ads.helper.AdUtils;
import adcore.AdEventCallback;
import adinterstitial.InterstitialAdHolder;
import adinterstitial.InterstitialLoadCallback;

/**
 * Load callback for the "g" network: it records the loaded interstitial or, on failure, clears the
 * slot and lets AdManager move to the next network in the round.
 */
public class AdmobLoadCallback extends InterstitialLoadCallback {
    public final AdEventCallback fallbackCallback;
    public final Activity activity;

    public AdmobLoadCallback(AdEventCallback fallbackCallback, Activity activity) {
        this.fallbackCallback = fallbackCallback;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(e_2 e) {
        AdFlowHandler tracker = AdManager.tracker;
        e.toString();
        String appId = AdUtils.adAppId;
        // Clearing the slot and the loading flag before advance lets loadNextAd start a fresh
        // request instead of returning early on a stale state.
        AdManager.admobInterstitial = null; AdManager.admobLoading = false;
        AdManager.advance(activity);
    }

    @Override
    public void onAdLoaded(Object ad) {
        AdManager.admobInterstitial = (InterstitialAdHolder) ad;
        // The ad shows through fallbackCallback, so its dismiss or show failure drives the next
        // round.
        AdManager.admobInterstitial.setCallback(fallbackCallback);

        // Reset only after the ad is stored, so loadNextAd never sees neither loading nor a held
        // ad in between.
        AdManager.admobLoading = false;
        AdFlowHandler tracker = AdManager.tracker;
        String appId = AdUtils.adAppId;
    }
}
