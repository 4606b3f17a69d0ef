/*
 * Receives the result of the Ad Manager interstitial load started for codes containing "gs" and
 * writes it back into AdManager's static fields.
 */
package app.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import adflow.AdFlowHandler;
import ads.helper.AdUtils;

/**
 * Load callback for the "gs" networks; success keeps the ad, failure clears it and
 * advances the fallback phase.
 */
public class AdmobGsLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public final FullScreenContentCallback fallbackCallback;
    public final Activity activity;

    public AdmobGsLoadCallback(FullScreenContentCallback fallbackCallback, Activity activity) {
        this.fallbackCallback = fallbackCallback;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError e) {
        AdManager.gsInterstitial = null;
        AdFlowHandler tracker = AdManager.tracker;
        String sequence = AdManager.networkSequence;
        e.toString();
        String appId = AdUtils.adAppId;
        // The flag is cleared before advance because, if the fallback code also contains "gs",
        // loadNextAd would otherwise return early on the still-set flag.
        AdManager.gsLoading = false;
        AdManager.advance(activity);
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd ad) {
        AdManager.gsInterstitial = ad;
        // fallbackCallback is the InterstitialCallback built in loadNextAd, so a dismissal or show
        // failure of this ad clears gsInterstitial and starts a new round.
        AdManager.gsInterstitial.setFullScreenContentCallback(fallbackCallback);

        AdFlowHandler tracker = AdManager.tracker;
        String sequence = AdManager.networkSequence;
        String appId = AdUtils.adAppId;
        AdManager.gsLoading = false;
    }
}
