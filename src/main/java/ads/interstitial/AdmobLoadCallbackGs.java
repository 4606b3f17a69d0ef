package ads.interstitial;

import android.app.Activity;

import ads.helper.AdUtils;

/**
 * Load callback for the gs slot; success shows at once, failure moves to the next stage.
 */
public class AdmobLoadCallbackGs extends n6.d_2 {
    public final m6.g_2 callback;
    public final Activity activity;

    public AdmobLoadCallbackGs(m6.g_2 acb, Activity ctx) {
        this.callback = acb;
        this.activity = ctx;
    }

    @Override
    public void c(com.google.android.gms.ads.e_2 loadAdError) {

        InterstitialManager.gsAd = null;
        final String TAG = AdUtils.adAppId;
        loadAdError.toString();
        // Must be false before advanceStage, since a retry of the same slot checks it.
        InterstitialManager.gsLoading = false;
        InterstitialManager.advanceStage(activity);
    }

    @Override
    public void d(Object interstitialAd) {

        // Callback attached before showAd so close and fail events come back to this manager.
        InterstitialManager.gsAd = (n6.c_2) interstitialAd;
        InterstitialManager.gsAd.c(callback);
        final String TAG = AdUtils.adAppId;
        InterstitialManager.gsLoading = false;
        InterstitialManager.showAd(activity);
    }
}
