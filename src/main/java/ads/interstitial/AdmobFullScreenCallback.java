package ads.interstitial;

import ads.helper.AdUtils;

/**
 * Full-screen callback for the primary ad; every end state clears the held ad so the next load
 * starts fresh.
 */
public class AdmobFullScreenCallback extends m6.g_2 {
    @Override
    public void b() {

        // Cleared before notifying so a load started from onAdClosed is not blocked by the stale
        // ad.
        InterstitialManager.admobAd = null;
        InterstitialManager.callback.onAdClosed();
        final String TAG = AdUtils.adAppId;
    }

    @Override
    public void c(com.google.android.gms.ads.a_2 adError) {

        InterstitialManager.admobAd = null;
        InterstitialManager.callback.onAdFailed();
        final String TAG = AdUtils.adAppId;
    }

    @Override
    public void e() {

        final String TAG = AdUtils.adAppId;
    }
}
