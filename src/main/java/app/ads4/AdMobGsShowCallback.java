package app.ads4;

import ads.helper.AdUtils;
import adcore.AdEventCallback;

/**
 * Show callback for the "gs" interstitial. Clearing gsAd lets the next load() fetch a new ad.
 */
public class AdMobGsShowCallback extends AdEventCallback {
    @Override
    public void onAdDismissed() {
        InterstitialManager.gsAd = null;
        InterstitialManager.logger.onAdClosed();
        String adappid = AdUtils.adAppId;
    }

    @Override
    public void onAdFailedToShow(com.google.android.gms.ads.a_2 adError) {
        InterstitialManager.gsAd = null;
        InterstitialManager.logger.onAdFailed();
        String adappid = AdUtils.adAppId;
    }

    @Override
    public void onAdShowed() {
        String adappid = AdUtils.adAppId;
    }
}
