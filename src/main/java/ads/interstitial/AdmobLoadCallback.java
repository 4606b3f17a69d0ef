package ads.interstitial;

import android.app.Activity;

import ads.helper.AdUtils;

/**
 * Load callback for the primary ad; success shows at once, failure falls through the stage chain.
 */
public class AdmobLoadCallback extends v6.b_2 {
    public final m6.g_2 callback;
    public final Activity activity;

    public AdmobLoadCallback(m6.g_2 acb, Activity ctx) {
        this.callback = acb;
        this.activity = ctx;
    }

    @Override
    public void c(com.google.android.gms.ads.e_2 e) {

        final String TAG = AdUtils.adAppId;
        e.toString();
        // Both flags reset before advanceStage, which may call loadAdForType again and would
        // otherwise be skipped.
        InterstitialManager.admobAd = null;
        InterstitialManager.admobLoading = false;
        InterstitialManager.advanceStage(activity);
    }

    @Override
    public void d(Object interstitialAd) {

        // The full-screen callback is attached before showing so close and fail events reach it.
        InterstitialManager.admobAd = (v6.a_2) interstitialAd;
        InterstitialManager.admobAd.c(callback);
        InterstitialManager.admobLoading = false;
        final String TAG = AdUtils.adAppId;
        InterstitialManager.showAd(activity);
    }
}
