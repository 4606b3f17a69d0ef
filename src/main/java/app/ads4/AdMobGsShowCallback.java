/*
 * Reacts to full-screen events of the Ad Manager interstitial. On dismissal or a failed show it
 * empties InterstitialManager.gsAd, so the next load() requests a fresh ad, and it reports
 * onAdClosed or onAdFailed to the flow handler.
 */
package app.ads4;

import com.google.android.gms.ads.FullScreenContentCallback;

import ads.helper.AdUtils;

public class AdMobGsShowCallback extends FullScreenContentCallback {
    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialManager.gsAd = null;
        InterstitialManager.flowHandler.onAdClosed();
        String adappid = AdUtils.adAppId;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        InterstitialManager.gsAd = null;
        InterstitialManager.flowHandler.onAdFailed();
        String adappid = AdUtils.adAppId;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        String adappid = AdUtils.adAppId;
    }
}
