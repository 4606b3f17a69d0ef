package ads.interstitial3;

import adcore.AdEventCallback;

/**
 * Full-screen events for the "gs" ad; mirrors the AdMob callback but clears gsAd.
 */
public class GsFullScreenCallback extends AdEventCallback {

    @Override
    public void onAdDismissed() {
        InterstitialAdManager.gsAd = null;
        InterstitialAdManager.controller.onAdClosed();
    }

    @Override 
    public void onAdFailedToShow(com.google.android.gms.ads.a_2 error) {
        InterstitialAdManager.gsAd = null;
        InterstitialAdManager.controller.onAdFailed();
    }

    @Override 
    public void onAdShowed() {
    }
}
