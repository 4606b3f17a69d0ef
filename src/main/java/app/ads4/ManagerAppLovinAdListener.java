/*
 * Listens to an AppLovin MAX interstitial created by InterstitialManagerAlt.load. A load result
 * only clears appLovinLoading or falls back through advance. Hiding or a failed display empties
 * the slot, reports to the flow handler, and calls resume so the next preload can begin.
 */
package app.ads4;

import android.app.Activity;

import ads.helper.AdUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class ManagerAppLovinAdListener implements MaxAdListener {

    public final Activity activity;

     public ManagerAppLovinAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(MaxAd ad) {

        String adappid =  AdUtils.adAppId;

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        InterstitialManagerAlt.appLovinAd=null;
        InterstitialManagerAlt.flowHandler.onAdFailed();
        // resume comes after the slot is nulled, so an "a" preload can build a fresh instance.
        InterstitialManagerAlt.resume(activity);
        String adappid =  AdUtils.adAppId;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // Interstitial ad displayed.

        String adappid =  AdUtils.adAppId;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Interstitial ad is hidden.
        InterstitialManagerAlt.appLovinAd=null;
        InterstitialManagerAlt.flowHandler.onAdClosed();
        InterstitialManagerAlt.resume(activity);
        String adappid =  AdUtils.adAppId;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        InterstitialManagerAlt.appLovinLoading = false;
        // Nulling lets a fallback or later "a" load create a new MaxInterstitialAd rather than
        // keep this failed one.
        InterstitialManagerAlt.appLovinAd=null;
        error.getMessage();
        String adappid =  AdUtils.adAppId;
        InterstitialManagerAlt.advance(activity);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // appLovinAd was stored in load() before the request, so only the flag is cleared and the
        // ad stays cached for display.
        InterstitialManagerAlt.appLovinLoading = false;
        String adappid =  AdUtils.adAppId;
    }
}
