/*
 * Receives the result of an AdMob load started by InterstitialManager.loadAdForType and moves the
 * request along. Success stores the ad, attaches the full-screen callback passed in at
 * construction and shows the ad at once through showAd. Failure clears the slot and hands over to
 * advanceStage, which picks the next fallback network.
 */
package ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.helper.AdUtils;

public class AdmobLoadCallback extends InterstitialAdLoadCallback {
    public final FullScreenContentCallback callback;
    public final Activity activity;

    public AdmobLoadCallback(FullScreenContentCallback acb, Activity ctx) {
        this.callback = acb;
        this.activity = ctx;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError e) {

        final String TAG = AdUtils.adAppId;
        e.toString();
        InterstitialManager.admobAd = null;
        // The loading flag is dropped before advanceStage; if a fallback type mapped back to "g",
        // a still-set flag would make loadAdForType do nothing.
        InterstitialManager.admobLoading = false;
        InterstitialManager.advanceStage(activity);
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {

        InterstitialManager.admobAd = interstitialAd;
        // The full-screen callback is attached before showAd, so dismissal and show failures reach
        // it and clear the slot.
        InterstitialManager.admobAd.setFullScreenContentCallback(callback);
        InterstitialManager.admobLoading = false;
        final String TAG = AdUtils.adAppId;
        InterstitialManager.showAd(activity);
    }
}
