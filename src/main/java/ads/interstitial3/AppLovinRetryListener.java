/*
 * Listens to an AppLovin MAX interstitial for InterstitialAdManagerRetry's preload flow. A
 * finished load only clears the loading flag, and a failed load drops the ad and falls back. When
 * the ad is hidden or fails to display, it is cleared, the controller is informed, and
 * prepareState preloads again.
 */
package ads.interstitial3;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class AppLovinRetryListener implements MaxAdListener {
    public final Activity activity;

    public AppLovinRetryListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxAd max) {
        // applovinAd stays non-null, so retry loadAd starts no further "a" request while this
        // ready ad waits.
        InterstitialAdManagerRetry.applovinLoading = false;
    }

    @Override
    public void onAdLoadFailed(String mediationId, MaxError error) {
        InterstitialAdManagerRetry.applovinLoading = false;
        InterstitialAdManagerRetry.applovinAd = null;
        // applovinAd is nulled first, since otherwise the guard in loadAd would block a new "a"
        // load.
        InterstitialAdManagerRetry.advanceAndLoad(activity);
    }

    @Override
    public void onAdDisplayed(MaxAd max) {
    }

    @Override
    public void onAdClicked(MaxAd max) {
    }

    @Override 
    public void onAdHidden(MaxAd max) {
        InterstitialAdManagerRetry.applovinAd = null;
        InterstitialAdManagerRetry.controller.onAdClosed();
        // Runs after applovinAd is nulled, because loadAd creates a new MaxInterstitialAd only
        // when the field is null.
        InterstitialAdManagerRetry.prepareState(activity);
    }

    @Override 
    public void onAdDisplayFailed(MaxAd max, MaxError error) {
        InterstitialAdManagerRetry.applovinAd = null;
        InterstitialAdManagerRetry.controller.onAdFailed();
        InterstitialAdManagerRetry.prepareState(activity);
    }
}
