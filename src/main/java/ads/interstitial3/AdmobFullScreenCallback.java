/*
 * Reacts to the end of a shown AdMob interstitial in the show-now flow. It clears the stored ad in
 * InterstitialAdManager and reports the close or the show failure to its controller.
 */
package ads.interstitial3;

import com.google.android.gms.ads.FullScreenContentCallback;

public class AdmobFullScreenCallback extends FullScreenContentCallback {

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clearing admobAd makes the next "g" loadAd request a fresh ad instead of showing this
        // one again.
        InterstitialAdManager.admobAd = null;
        InterstitialAdManager.controller.onAdClosed();
    }

    @Override 
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
        InterstitialAdManager.admobAd = null;
        InterstitialAdManager.controller.onAdFailed();
    }

    @Override 
    public void onAdShowedFullScreenContent() {
    }
}
