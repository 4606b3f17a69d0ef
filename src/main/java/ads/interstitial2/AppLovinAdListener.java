/*
 * Handles AppLovin MAX callbacks for the type "a" interstitial that InterstitialManager2 creates,
 * and writes each result back into that class's static fields. A load failure clears the flag and
 * the ad, then hands over to advanceState. Hiding or a display failure drops the ad, tells the
 * tracker and starts a new cycle through prepareAdType.
 */
package ads.interstitial2;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import adflow.AdFlowHandler;
import ads.helper.AdUtils;

public class AppLovinAdListener implements MaxAdListener {
    /**
     * Activity passed back into InterstitialManager2 whenever a callback starts another load.
     */
    public final Activity activity;

    public AppLovinAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        AdFlowHandler tracker = InterstitialManager2.tracker;
        String adAppId = AdUtils.adAppId;
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        InterstitialManager2.appLovinAd = null;
        InterstitialManager2.tracker.onAdFailedToShow();
        InterstitialManager2.prepareAdType(activity);
        AdFlowHandler tracker = InterstitialManager2.tracker;
        String adAppId = AdUtils.adAppId;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        AdFlowHandler tracker = InterstitialManager2.tracker;
        String adAppId = AdUtils.adAppId;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // appLovinAd must be null before prepareAdType runs, because loadAdForType returns early
        // for "a" while an ad is held.
        InterstitialManager2.appLovinAd = null;
        InterstitialManager2.tracker.onAdClosed();
        InterstitialManager2.prepareAdType(activity);
        AdFlowHandler tracker = InterstitialManager2.tracker;
        String adAppId = AdUtils.adAppId;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // The flag and the ad are both cleared before advanceState, so a fallback to "a" is not
        // refused by the guard in loadAdForType.
        InterstitialManager2.appLovinLoading = false;
        InterstitialManager2.appLovinAd = null;
        AdFlowHandler tracker = InterstitialManager2.tracker;
        error.getMessage();
        String adAppId = AdUtils.adAppId;
        InterstitialManager2.advanceState(activity);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        InterstitialManager2.appLovinLoading = false;
        AdFlowHandler tracker = InterstitialManager2.tracker;
        String adAppId = AdUtils.adAppId;
    }


}
