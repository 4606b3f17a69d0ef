/*
 * Receives the result of the AdMob interstitial load started for code "g" and clears admobLoading
 * in both outcomes so loadNextAd's guard reopens; a failure also drops the held ad and calls
 * advance, while a success keeps the ad and attaches the show callback passed in.
 */
package app.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import adflow.AdFlowHandler;
import ads.helper.AdUtils;

public class AdmobLoadCallback extends InterstitialAdLoadCallback {
    public final FullScreenContentCallback fallbackCallback;
    public final Activity activity;

    public AdmobLoadCallback(FullScreenContentCallback fallbackCallback, Activity activity) {
        this.fallbackCallback = fallbackCallback;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError e) {
        AdFlowHandler tracker = AdManager.tracker;
        e.toString();
        String appId = AdUtils.adAppId;
        // Both fields are reset before advance so that a fallback code of "g" is not stopped by
        // loadNextAd's guard.
        AdManager.admobInterstitial = null; AdManager.admobLoading = false;
        AdManager.advance(activity);
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        AdManager.admobInterstitial = ad;
        AdManager.admobInterstitial.setFullScreenContentCallback(fallbackCallback);

        AdManager.admobLoading = false;
        AdFlowHandler tracker = AdManager.tracker;
        String appId = AdUtils.adAppId;
    }
}
