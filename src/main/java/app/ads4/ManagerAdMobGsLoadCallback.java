/*
 * Receives Ad Manager interstitial load results for InterstitialManagerAlt. A loaded ad is stored
 * in gsAd with its show callback attached but not shown; a failure clears the slot and flag and
 * falls back through advance.
 */
package app.ads4;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import ads.helper.AdUtils;

public class ManagerAdMobGsLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public final FullScreenContentCallback callback;
    public final Activity activity;

    public ManagerAdMobGsLoadCallback(FullScreenContentCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
        InterstitialManagerAlt.gsAd = null;
        loadAdError.toString();
        String adappid = AdUtils.adAppId;
        InterstitialManagerAlt.gsLoading = false;
        InterstitialManagerAlt.advance(activity);
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
        InterstitialManagerAlt.gsAd = interstitialAd;
        // The show callback goes on here, so a later dismissal clears the slot and calls resume.
        InterstitialManagerAlt.gsAd.setFullScreenContentCallback(callback);
        String adappid = AdUtils.adAppId;
        // The slot stays non-null after this, so later gs loads start nothing until the show
        // callback empties it.
        InterstitialManagerAlt.gsLoading = false;
    }
}
