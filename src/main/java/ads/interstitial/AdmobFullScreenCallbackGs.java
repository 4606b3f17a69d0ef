package ads.interstitial;

import ads.helper.AdUtils;

/**
 * Same as the primary full-screen callback but for the gs slot, clearing gsAd instead.
 */
public class AdmobFullScreenCallbackGs extends m6.g_2 {
    @Override
    public void b() {

        // Cleared first so a reload from onAdClosed can proceed.
        InterstitialManager.gsAd = null;
        InterstitialManager.callback.onAdClosed();
        final String TAG = AdUtils.adAppId;
    }

    @Override
    public void c(com.google.android.gms.ads.a_2 adError) {

        InterstitialManager.gsAd = null;
        InterstitialManager.callback.onAdFailed();
        final String TAG = AdUtils.adAppId;
    }

    @Override
    public void e() {

        final String TAG = AdUtils.adAppId;
    }
}
