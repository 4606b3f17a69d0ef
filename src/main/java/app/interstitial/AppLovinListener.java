/*
 * MAX listener for the "a" interstitial. A load clears maxLoading and shows the ad. A hide or a
 * show failure clears AdManager2.maxAd and reports close or failure. A load failure clears both
 * and hands over to advance.
 */
package app.interstitial;

import android.app.Activity;

import com.applovin.mediation.MaxAd;

public class AppLovinListener implements com.applovin.mediation.MaxAdListener {
    public final Activity activity;

    public AppLovinListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        AdManager2.maxLoading = false;
        AdManager2.showAd(activity);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        AdManager2.maxAd = null;
        AdManager2.flowHandler.onAdClosed();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public void onAdLoadFailed(String s, com.applovin.mediation.MaxError maxError) {
        AdManager2.maxLoading = false;
        AdManager2.maxAd = null;
        maxError.getMessage();
        AdManager2.advance(activity);
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd,
                                  com.applovin.mediation.MaxError maxError) {
        AdManager2.maxAd = null;
        AdManager2.flowHandler.onAdFailed();
    }
}
