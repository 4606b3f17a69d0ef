/*
 * Handles AppLovin MAX interstitial events for InterstitialManager. A finished load shows the ad
 * at once through showAd. A failed load clears the ad and moves to the next fallback through
 * advanceStage. When the ad is hidden or fails to display, the ad is cleared and the flow handler
 * hears closed or failed. Display and click events change no state.
 */
package ads.interstitial;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import ads.helper.AdUtils;

public class AppLovinInterstitialListener implements MaxAdListener {
    public final Activity activity;

    public AppLovinInterstitialListener(Activity ctx) {
        this.activity = ctx;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

        // appLovinAd is not set here: it still holds the instance created in loadAdForType, and
        // showAd checks isReady on it.
        InterstitialManager.appLovinLoading = false;
        final String TAG = AdUtils.adAppId;
        InterstitialManager.showAd(activity);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

        // Both fields are reset before advanceStage, so a fallback of "a" would build a new
        // MaxInterstitialAd rather than wait on a failed one.
        InterstitialManager.appLovinLoading = false;
        InterstitialManager.appLovinAd = null;
        final String TAG = AdUtils.adAppId;
        error.getMessage();
        InterstitialManager.advanceStage(activity);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

        final String TAG = AdUtils.adAppId;
    }

    @Override
    public void onAdHidden(MaxAd ad) {

        // Clearing the instance makes the next "a" request create and load a new
        // MaxInterstitialAd.
        InterstitialManager.appLovinAd = null;
        InterstitialManager.callback.onAdClosed();
        final String TAG = AdUtils.adAppId;
    }

    @Override
    public void onAdClicked(MaxAd ad) {

        final String TAG = AdUtils.adAppId;
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

        // Display failure ends the request with onAdFailed and does not try a fallback network.
        InterstitialManager.appLovinAd = null;
        InterstitialManager.callback.onAdFailed();
        final String TAG = AdUtils.adAppId;
    }
}
