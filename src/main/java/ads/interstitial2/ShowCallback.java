package ads.interstitial2;

import android.app.Activity;

import com.google.android.gms.ads.a_2;

import adflow.AdFlowHandler;
import ads.helper.AdUtils;
import m6.g_2;

/**
 * Full-screen callback for the "gs" ad; every terminal outcome drops the held ad and re-enters
 * prepareAdType so a fresh one can be requested.
 */
public class ShowCallback extends g_2 {
    public final Activity activity;

    public ShowCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
        // Cleared before prepareAdType, otherwise the "gs" branch sees a non-null ad and skips the
        // reload.
        InterstitialManager2.rewardedInterstitialAd = null;
        InterstitialManager2.tracker.onAdClosed();
        InterstitialManager2.prepareAdType(activity);
        AdFlowHandler tracker = InterstitialManager2.tracker;
        String str = InterstitialManager2.adType;
        String adAppId = AdUtils.adAppId;
    }

    @Override
    public void c(a_2 adError) {
        InterstitialManager2.rewardedInterstitialAd = null;
        InterstitialManager2.tracker.onAdFailedToShow();
        InterstitialManager2.prepareAdType(activity);
        AdFlowHandler tracker = InterstitialManager2.tracker;
        String str = InterstitialManager2.adType;
        String adAppId = AdUtils.adAppId;
    }

    @Override
    public void e() {
        AdFlowHandler tracker = InterstitialManager2.tracker;
        String str = InterstitialManager2.adType;
        String adAppId = AdUtils.adAppId;
    }
}
