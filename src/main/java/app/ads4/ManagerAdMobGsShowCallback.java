/*
 * Handles full-screen events of the preloaded Ad Manager interstitial. On dismissal or a failed
 * show it empties InterstitialManagerAlt.gsAd, reports to the flow handler, and calls resume to
 * try the next preload.
 */
package app.ads4;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

import ads.helper.AdUtils;

public class ManagerAdMobGsShowCallback extends FullScreenContentCallback {
    public final Activity activity;

    public ManagerAdMobGsShowCallback(Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialManagerAlt.gsAd = null;
        InterstitialManagerAlt.flowHandler.onAdClosed();
        // resume runs after the slot is cleared; with gsAd still set, a gs preload would be
        // skipped.
        InterstitialManagerAlt.resume(activity);
        String adappid = AdUtils.adAppId;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        InterstitialManagerAlt.gsAd = null;
        InterstitialManagerAlt.flowHandler.onAdFailed();
        InterstitialManagerAlt.resume(activity);
        String adappid = AdUtils.adAppId;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        String adappid = AdUtils.adAppId;
    }
}
