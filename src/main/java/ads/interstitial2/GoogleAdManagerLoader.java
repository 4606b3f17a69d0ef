package ads.interstitial2;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import ads.helper.AdUtils;

/**
 * Load callback for Ad Manager interstitials, used for ad types containing "gs". It stores the ad
 * in adManagerAd and shows it, or advances the chain on failure.
 */
public class GoogleAdManagerLoader extends AdManagerInterstitialAdLoadCallback{
    /**
     * This is the full-screen content callback set on each loaded ad, not a load callback.
     */
    public final FullScreenContentCallback loadCallback;
    public final Activity activity;

    public GoogleAdManagerLoader(FullScreenContentCallback loadCallback,
                         Activity activity) {

        this.loadCallback = loadCallback;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd ad) {
        // Stored before showAd is called, so the manager already holds the ad when showing begins.
        InterstitialManager.adManagerAd = ad;
        // Attached before showing so dismissal and show failure reach GoogleAdManagerCallback.
        InterstitialManager.adManagerAd.setFullScreenContentCallback(loadCallback);

        String appId = AdUtils.adAppId;
        // Loading is cleared before showAd, so the manager is no longer marked as loading when the
        // show starts.
        InterstitialManager.adManagerLoading = false;
        InterstitialManager.showAd(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Any ad held from before is dropped, so the next step in the chain cannot show it.
        InterstitialManager.adManagerAd = null;
        adError.toString();
        String appId = AdUtils.adAppId;
        InterstitialManager.adManagerLoading = false;
        // The loading flag is already false here, so a later step that picks a "gs" type again can
        // start a new request.
        InterstitialManager.advanceChain(activity);
    }
}
