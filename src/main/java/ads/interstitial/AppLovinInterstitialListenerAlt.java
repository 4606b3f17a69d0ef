/*
 * Handles AppLovin MAX interstitial events for InterstitialManagerAlt. A successful load only
 * clears the loading flag, so the ad waits as a preload. A failed load clears it and advances the
 * fallback stage. When the ad is hidden or fails to display, the slot is cleared, the flow handler
 * is told, and prepareAndLoad starts the next preload.
 */
package ads.interstitial;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import ads.helper.AdUtils;

public class AppLovinInterstitialListenerAlt implements MaxAdListener {
    public final Activity activity;

    public AppLovinInterstitialListenerAlt(Activity act) {
        activity = act;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // The loaded ad stays in appLovinAd as created by loadAdForType, and nothing in this
        // listener shows it.
        InterstitialManagerAlt.appLovinLoading = false;
        final String TAG = AdUtils.adAppId;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // The flag is reset before advanceStage so a fallback type of "a" is not treated as still
        // loading.
        InterstitialManagerAlt.appLovinLoading = false;
        InterstitialManagerAlt.appLovinAd = null;
        final String TAG = AdUtils.adAppId;
        error.getMessage();
        InterstitialManagerAlt.advanceStage(activity);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        final String TAG = AdUtils.adAppId;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // This must come before prepareAndLoad, because loadAdForType only creates a new
        // MaxInterstitialAd while appLovinAd is null.
        InterstitialManagerAlt.appLovinAd = null;
        InterstitialManagerAlt.callback.onAdClosed();
        InterstitialManagerAlt.prepareAndLoad(activity);
        final String TAG = AdUtils.adAppId;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        final String TAG = AdUtils.adAppId;
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Unlike a load failure, a display failure does not walk the fallback ladder; it starts a
        // fresh preload through prepareAndLoad instead.
        InterstitialManagerAlt.appLovinAd = null;
        InterstitialManagerAlt.callback.onAdFailed();
        InterstitialManagerAlt.prepareAndLoad(activity);
        final String TAG = AdUtils.adAppId;
    }
}
