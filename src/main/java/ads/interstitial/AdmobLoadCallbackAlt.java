package ads.interstitial;

import android.app.Activity;

import ads.helper.AdUtils;

/**
 * Alt load callback: success only stores the ad for a later show, with no show here.
 */
public class AdmobLoadCallbackAlt extends v6.b_2 {
    public final m6.g_2 callback;
    public final Activity activity;

    public AdmobLoadCallbackAlt(m6.g_2 acb, Activity act) {
        this.callback = acb;
        this.activity = act;
    }

    @Override
    public void c(com.google.android.gms.ads.e_2 e) {
        final String TAG = AdUtils.adAppId;
        e.toString();
        // Cleared before advanceStage so a fallback to the same type can load again.
        InterstitialManagerAlt.admobAd = null;
        InterstitialManagerAlt.admobLoading = false;
        InterstitialManagerAlt.advanceStage(activity);
    }

    @Override
    public void d(Object interstitialAd) {
        // The close callback is attached now so a later close starts the next preload.
        InterstitialManagerAlt.admobAd = (v6.a_2) interstitialAd;
        InterstitialManagerAlt.admobAd.c(callback);
        InterstitialManagerAlt.admobLoading = false;
        final String TAG = AdUtils.adAppId;
    }
}
