/*
 * Ends a shown Ad Manager "gs" interstitial in the show-now flow by clearing gsAd and reporting
 * the close or the show failure to InterstitialAdManager's controller.
 */
package ads.interstitial3;

import com.google.android.gms.ads.FullScreenContentCallback;

public class GsFullScreenCallback extends FullScreenContentCallback {

    @Override
    public void onAdDismissedFullScreenContent() {
        // With gsAd null, the next "gs" loadAd requests a fresh ad instead of calling showAd.
        InterstitialAdManager.gsAd = null;
        InterstitialAdManager.controller.onAdClosed();
    }

    @Override 
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
        InterstitialAdManager.gsAd = null;
        InterstitialAdManager.controller.onAdFailed();
    }

    @Override 
    public void onAdShowedFullScreenContent() {
    }
}
