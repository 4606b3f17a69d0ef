/*
 * Receives the result of an AdMob load for InterstitialManagerAlt. On success it only stores the
 * ad and attaches its full-screen callback, and it does not show the ad, so the ad waits as a
 * preload. On failure it clears the slot and advances the fallback stage.
 */
package ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.helper.AdUtils;

public class AdmobLoadCallbackAlt extends InterstitialAdLoadCallback {
    public final FullScreenContentCallback callback;
    public final Activity activity;

    public AdmobLoadCallbackAlt(FullScreenContentCallback acb, Activity act) {
        this.callback = acb;
        this.activity = act;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError e) {
        final String TAG = AdUtils.adAppId;
        e.toString();
        InterstitialManagerAlt.admobAd = null;
        // The flag is cleared before advanceStage so that a fallback type of "g" can start a new
        // load instead of being skipped.
        InterstitialManagerAlt.admobLoading = false;
        InterstitialManagerAlt.advanceStage(activity);
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialManagerAlt.admobAd = interstitialAd;
        // The callback is attached now so that a later show, whoever calls it, triggers the
        // clear-and-reload path.
        InterstitialManagerAlt.admobAd.setFullScreenContentCallback(callback);
        InterstitialManagerAlt.admobLoading = false;
        final String TAG = AdUtils.adAppId;
    }
}
