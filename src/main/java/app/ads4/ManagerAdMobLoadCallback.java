/*
 * Receives AdMob interstitial load results for InterstitialManagerAlt. A loaded ad is stored with
 * its show callback attached and left unshown; a failure clears the slot and flag and moves on
 * through advance.
 */
package app.ads4;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.helper.AdUtils;

public class ManagerAdMobLoadCallback extends InterstitialAdLoadCallback {
    public final FullScreenContentCallback callback;
    public final Activity activity;

    public ManagerAdMobLoadCallback(FullScreenContentCallback callback,Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
        loadAdError.toString();
        String adappid = AdUtils.adAppId;
        InterstitialManagerAlt.admobAd = null;
        // Cleared before advance, because load() starts an AdMob request only while admobLoading
        // is false.
        InterstitialManagerAlt.admobLoading = false;
        InterstitialManagerAlt.advance(activity);
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialManagerAlt.admobAd = interstitialAd;
        InterstitialManagerAlt.admobAd.setFullScreenContentCallback(callback);
        // The cached ad keeps later "g" loads from starting requests until the show callback
        // clears admobAd.
        InterstitialManagerAlt.admobLoading = false;
        String adappid = AdUtils.adAppId;
    }
}
