package app.ads4;

import ads.helper.AdUtils;
import adcore.AdEventCallback;

/**
 * Show callback for the "g" interstitial. Clearing admobAd on dismiss or failure lets the next
 * load() request a fresh ad instead of reshowing a used one.
 */
public class AdMobShowCallback extends AdEventCallback {
    @Override
    public void onAdDismissed() {
        InterstitialManager.admobAd = null;
        InterstitialManager.logger.onAdClosed();
        String adappid = AdUtils.adAppId;
    }

    @Override
    public void onAdFailedToShow(com.google.android.gms.ads.a_2 adError) {
        InterstitialManager.admobAd = null;
        InterstitialManager.logger.onAdFailed();
        String adappid = AdUtils.adAppId;
    }

    @Override
    public void onAdShowed() {
        String adappid = AdUtils.adAppId;
    }
}
