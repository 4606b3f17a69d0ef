/*
 * Receives the result of an AdMob interstitial request started by InterstitialManager.load and
 * writes it into the static admobAd slot and admobLoading flag. A loaded ad is shown immediately;
 * a failure clears the slot and moves to the next fallback through advance.
 */
package app.ads4;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.helper.AdUtils;

public class AdMobLoadCallback extends InterstitialAdLoadCallback {
    public final FullScreenContentCallback callback;
    public final Activity activity;

    public AdMobLoadCallback(FullScreenContentCallback callback,Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
        loadAdError.toString();
        String adappid = AdUtils.adAppId;
        InterstitialManager.admobAd = null;
        // Cleared before advance because load() only starts an AdMob request while admobLoading is
        // false.
        InterstitialManager.admobLoading = false;
        InterstitialManager.advance(activity);
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialManager.admobAd = interstitialAd;
        // Attached before show() runs below, so that dismissal and a failed show reach
        // AdMobShowCallback.
        InterstitialManager.admobAd.setFullScreenContentCallback(callback);
        InterstitialManager.admobLoading = false;
        InterstitialManager.show(activity);
        String adappid = AdUtils.adAppId;
    }
}
