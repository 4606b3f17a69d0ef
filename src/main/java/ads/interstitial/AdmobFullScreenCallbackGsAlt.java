package ads.interstitial;

import android.app.Activity;

import ads.helper.AdUtils;

/**
 * Alt gs full-screen callback; each close or failure triggers the next preload.
 */
public class AdmobFullScreenCallbackGsAlt extends m6.g_2 {
    public final Activity activity;

    public AdmobFullScreenCallbackGsAlt(Activity act) {
        activity = act;
    }

    @Override
    public void b() {
        // Cleared first so prepareAndLoad can start a new gs load.
        InterstitialManagerAlt.gsAd = null;
        InterstitialManagerAlt.callback.onAdClosed();
        // Notify first, then preload the next ad.
        InterstitialManagerAlt.prepareAndLoad(activity);
        final String TAG = AdUtils.adAppId;
    }

    @Override
    public void c(com.google.android.gms.ads.a_2 adError) {
        InterstitialManagerAlt.gsAd = null;
        InterstitialManagerAlt.callback.onAdFailed();
        InterstitialManagerAlt.prepareAndLoad(activity);
        final String TAG = AdUtils.adAppId;
    }

    @Override
    public void e() {
        final String TAG = AdUtils.adAppId;
    }
}
