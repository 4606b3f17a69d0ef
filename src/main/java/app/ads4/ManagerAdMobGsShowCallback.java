package app.ads4;

import android.app.Activity;

import ads.helper.AdUtils;
import adcore.AdEventCallback;

/**
 * "gs" show callback for the preloading manager. It clears gsAd, then calls resume() to start the
 * next preload.
 */
public class ManagerAdMobGsShowCallback extends AdEventCallback {
    public final Activity activity;

    public ManagerAdMobGsShowCallback(Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onAdDismissed() {
        InterstitialManagerAlt.gsAd = null;
        InterstitialManagerAlt.logger.onAdClosed();
        // gsAd is cleared before resume(), so the load() it starts is not blocked by the used ad.
        InterstitialManagerAlt.resume(activity);
        String adappid = AdUtils.adAppId;
    }

    @Override
    public void onAdFailedToShow(com.google.android.gms.ads.a_2 adError) {
        InterstitialManagerAlt.gsAd = null;
        InterstitialManagerAlt.logger.onAdFailed();
        InterstitialManagerAlt.resume(activity);
        String adappid = AdUtils.adAppId;
    }

    @Override
    public void onAdShowed() {
        String adappid = AdUtils.adAppId;
    }
}
