/*
 * Handles full-screen events of the preloaded AdMob interstitial. On dismissal or a failed show it
 * clears InterstitialManagerAlt.admobAd, reports to the flow handler, and calls resume for the
 * next preload.
 */
package app.ads4;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

import ads.helper.AdUtils;

public class ManagerAdMobShowCallback extends FullScreenContentCallback {
    public final Activity activity;

    public ManagerAdMobShowCallback(Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialManagerAlt.admobAd = null;
        InterstitialManagerAlt.flowHandler.onAdClosed();
        String adappid = AdUtils.adAppId;
        // Called after the slot is nulled, so a "g" preload picked by resume can start a new
        // request.
        InterstitialManagerAlt.resume(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        InterstitialManagerAlt.admobAd = null;
        InterstitialManagerAlt.flowHandler.onAdFailed();
        String adappid = AdUtils.adAppId;
        InterstitialManagerAlt.resume(activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        String adappid = AdUtils.adAppId;
    }
}
