package ads.interstitial2;

import android.app.Activity;

import com.google.android.gms.ads.e_2;

import adflow.AdFlowHandler;
import ads.helper.AdUtils;
import m6.g_2;
import n6.c_2;
import n6.d_2;

/**
 * Load callback for the "gs" ad; either result must reset rewardedLoading or later loads for this
 * type are blocked.
 */
public class LoadCallback extends d_2 {
    public final g_2 showCallback;
    public final Activity activity;

    public LoadCallback(g_2 showCallback, Activity activity) {
        this.showCallback = showCallback;
        this.activity = activity;
    }

    @Override
    public void c(e_2 loadError) {
        InterstitialManager2.rewardedInterstitialAd = null;
        AdFlowHandler tracker = InterstitialManager2.tracker;
        String str = InterstitialManager2.adType;
        loadError.toString();
        String adAppId = AdUtils.adAppId;
        // Reset before advanceState so the fallback, if it lands on "gs" again, is not skipped as
        // already loading.
        InterstitialManager2.rewardedLoading = false;
        InterstitialManager2.advanceState(activity);
    }

    @Override
    public void d(Object obj) {
        InterstitialManager2.rewardedInterstitialAd = (c_2) obj;
        // Attach the show callback at load time so close and show-failure events reach
        // ShowCallback.
        InterstitialManager2.rewardedInterstitialAd.c(this.showCallback);
        AdFlowHandler tracker = InterstitialManager2.tracker;
        String str = InterstitialManager2.adType;
        String str2 = AdUtils.adAppId;
        InterstitialManager2.rewardedLoading = false;
    }
}
