/*
 * Ends a shown Ad Manager interstitial for InterstitialManagerAlt and starts the next preload. It
 * clears gsAd, reports closed or failed to the flow handler, then calls prepareAndLoad with the
 * activity captured at construction.
 */
package ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

import ads.helper.AdUtils;

public class AdmobFullScreenCallbackGsAlt extends FullScreenContentCallback {
    public final Activity activity;

    public AdmobFullScreenCallbackGsAlt(Activity act) {
        activity = act;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // gsAd must be null before prepareAndLoad runs, because loadAdForType skips the Ad Manager
        // load while an ad is still held.
        InterstitialManagerAlt.gsAd = null;
        InterstitialManagerAlt.callback.onAdClosed();
        InterstitialManagerAlt.prepareAndLoad(activity);
        final String TAG = AdUtils.adAppId;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        InterstitialManagerAlt.gsAd = null;
        InterstitialManagerAlt.callback.onAdFailed();
        InterstitialManagerAlt.prepareAndLoad(activity);
        final String TAG = AdUtils.adAppId;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        final String TAG = AdUtils.adAppId;
    }
}
