package ads.interstitial3;

import adcore.AdEventCallback;

/**
 * Full-screen events for a shown AdMob interstitial; both end states clear the held ad so the next
 * load starts fresh.
 */
public class AdmobFullScreenCallback extends AdEventCallback {

    @Override
    public void onAdDismissed() {
        InterstitialAdManager.admobAd = null;
        InterstitialAdManager.controller.onAdClosed();
    }

    @Override 
    public void onAdFailedToShow(com.google.android.gms.ads.a_2 error) {
        InterstitialAdManager.admobAd = null;
        InterstitialAdManager.controller.onAdFailed();
    }

    @Override 
    public void onAdShowed() {
    }
}
