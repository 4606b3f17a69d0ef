package ads.interstitial;

import android.app.Activity;

import ads.helper.AdUtils;

/**
 * Alt gs load callback: it stores the ad without showing it, and a failure falls back.
 */
public class AdmobLoadCallbackGsAlt extends n6.d_2 {
    public final m6.g_2 callback;
    public final Activity activity;

    public AdmobLoadCallbackGsAlt(m6.g_2 acb, Activity act) {
        this.callback = acb;
        this.activity = act;
    }

    @Override
    public void c(com.google.android.gms.ads.e_2 loadAdError) {
        InterstitialManagerAlt.gsAd = null;
        final String TAG = AdUtils.adAppId;
        loadAdError.toString();
        // Reset before advanceStage so a retry is not blocked by the loading guard.
        InterstitialManagerAlt.gsLoading = false;
        InterstitialManagerAlt.advanceStage(activity);
    }

    @Override
    public void d(Object interstitialAd) {
        // Close and fail callback attached so the preload cycle continues after the ad is shown.
        InterstitialManagerAlt.gsAd = (n6.c_2) interstitialAd;
        InterstitialManagerAlt.gsAd.c(callback);
        final String TAG = AdUtils.adAppId;
        // Cleared last, so until here the slot reads as loading.
        InterstitialManagerAlt.gsLoading = false;
    }
}
