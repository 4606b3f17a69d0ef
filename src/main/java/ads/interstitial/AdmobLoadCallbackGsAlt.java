/*
 * Receives the result of an Ad Manager load for InterstitialManagerAlt. On success it keeps the ad
 * in gsAd with its full-screen callback attached and leaves it unshown as a preload. On failure it
 * clears the slot and the loading flag and moves to the next fallback stage.
 */
package ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import ads.helper.AdUtils;

public class AdmobLoadCallbackGsAlt extends AdManagerInterstitialAdLoadCallback {
    public final FullScreenContentCallback callback;
    public final Activity activity;

    public AdmobLoadCallbackGsAlt(FullScreenContentCallback acb, Activity act) {
        this.callback = acb;
        this.activity = act;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
        InterstitialManagerAlt.gsAd = null;
        final String TAG = AdUtils.adAppId;
        loadAdError.toString();
        // The loading flag is reset before the stage advances, so that a fallback type containing
        // "gs" can start its own load.
        InterstitialManagerAlt.gsLoading = false;
        InterstitialManagerAlt.advanceStage(activity);
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
        InterstitialManagerAlt.gsAd = interstitialAd;
        // The callback goes on now so that a later display can clear gsAd and trigger the next
        // prepareAndLoad.
        InterstitialManagerAlt.gsAd.setFullScreenContentCallback(callback);
        final String TAG = AdUtils.adAppId;
        InterstitialManagerAlt.gsLoading = false;
    }
}
