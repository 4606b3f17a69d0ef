package app.ads4;

import android.app.Activity;

import ads.helper.AdUtils;
import adcore.AdEventCallback;

/**
 * Show callback for the preloading manager. After a dismiss or a failed show it calls resume(),
 * which may preload the next ad.
 */
public class ManagerAdMobShowCallback extends AdEventCallback {
    public final Activity activity;

    public ManagerAdMobShowCallback(Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onAdDismissed() {
        InterstitialManagerAlt.admobAd = null;
        InterstitialManagerAlt.logger.onAdClosed();
        String adappid = AdUtils.adAppId;
        // resume() runs after admobAd is cleared; otherwise the load() it starts would see a
        // filled slot and do nothing.
        InterstitialManagerAlt.resume(activity);
    }

    @Override
    public void onAdFailedToShow(com.google.android.gms.ads.a_2 adError) {
        InterstitialManagerAlt.admobAd = null;
        InterstitialManagerAlt.logger.onAdFailed();
        String adappid = AdUtils.adAppId;
        InterstitialManagerAlt.resume(activity);
    }

    @Override
    public void onAdShowed() {
        String adappid = AdUtils.adAppId;
    }
}
