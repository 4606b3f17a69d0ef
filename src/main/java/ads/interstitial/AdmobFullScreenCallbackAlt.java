package ads.interstitial;

import android.app.Activity;

import ads.helper.AdUtils;

/**
 * Alt full-screen callback; after each close or failure it preloads the next ad through
 * prepareAndLoad.
 */
public class AdmobFullScreenCallbackAlt extends m6.g_2 {
    public final Activity activity;

    public AdmobFullScreenCallbackAlt(Activity act) {
        activity = act;
    }

    @Override
    public void b() {
        // Must be null before prepareAndLoad or the guard in loadAdForType would skip the new
        // load.
        InterstitialManagerAlt.admobAd = null;
        InterstitialManagerAlt.callback.onAdClosed();
        final String TAG = AdUtils.adAppId;
        // Runs after the caller is notified, so the next preload starts only once this ad is done.
        InterstitialManagerAlt.prepareAndLoad(activity);
    }

    @Override
    public void c(com.google.android.gms.ads.a_2 adError) {
        InterstitialManagerAlt.admobAd = null;
        InterstitialManagerAlt.callback.onAdFailed();
        final String TAG = AdUtils.adAppId;
        InterstitialManagerAlt.prepareAndLoad(activity);
    }

    @Override
    public void e() {
        final String TAG = AdUtils.adAppId;
    }
}
