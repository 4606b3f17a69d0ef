/*
 * Does the same end-of-show handling as the primary AdMob callback, but for
 * InterstitialManagerAlt, and then starts a new preload. After it clears admobAd and notifies the
 * flow handler, it calls prepareAndLoad with the activity given at construction, so each display
 * is followed by another load attempt.
 */
package ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

import ads.helper.AdUtils;

public class AdmobFullScreenCallbackAlt extends FullScreenContentCallback {
    public final Activity activity;

    public AdmobFullScreenCallbackAlt(Activity act) {
        activity = act;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // This must run before prepareAndLoad, because loadAdForType only starts an AdMob load
        // while admobAd is null and nothing is loading.
        InterstitialManagerAlt.admobAd = null;
        InterstitialManagerAlt.callback.onAdClosed();
        final String TAG = AdUtils.adAppId;
        InterstitialManagerAlt.prepareAndLoad(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        InterstitialManagerAlt.admobAd = null;
        InterstitialManagerAlt.callback.onAdFailed();
        final String TAG = AdUtils.adAppId;
        InterstitialManagerAlt.prepareAndLoad(activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        final String TAG = AdUtils.adAppId;
    }
}
