/*
 * Reacts to full-screen events of the AdMob interstitial. On dismissal or a failed show it empties
 * InterstitialManager.admobAd, so the next "g" load requests a new ad, and it reports onAdClosed
 * or onAdFailed to the flow handler.
 */
package app.ads4;

import com.google.android.gms.ads.FullScreenContentCallback;

import ads.helper.AdUtils;

public class AdMobShowCallback extends FullScreenContentCallback {
    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialManager.admobAd = null;
        InterstitialManager.flowHandler.onAdClosed();
        String adappid = AdUtils.adAppId;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        InterstitialManager.admobAd = null;
        InterstitialManager.flowHandler.onAdFailed();
        String adappid = AdUtils.adAppId;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        String adappid = AdUtils.adAppId;
    }
}
