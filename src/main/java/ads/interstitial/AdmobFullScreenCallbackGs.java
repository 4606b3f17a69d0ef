/*
 * Ends a shown Ad Manager interstitial for InterstitialManager. On dismissal or a failure to show,
 * it clears gsAd, so the next request whose type contains "gs" loads again, and then reports
 * closed or failed to the flow handler.
 */
package ads.interstitial;

import com.google.android.gms.ads.FullScreenContentCallback;

import ads.helper.AdUtils;

public class AdmobFullScreenCallbackGs extends FullScreenContentCallback {
    @Override
    public void onAdDismissedFullScreenContent() {

        // Emptying the slot matters because loadAdForType would otherwise take the held-ad branch
        // and try to show a spent ad.
        InterstitialManager.gsAd = null;
        InterstitialManager.callback.onAdClosed();
        final String TAG = AdUtils.adAppId;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {

        InterstitialManager.gsAd = null;
        InterstitialManager.callback.onAdFailed();
        final String TAG = AdUtils.adAppId;
    }

    @Override
    public void onAdShowedFullScreenContent() {

        final String TAG = AdUtils.adAppId;
    }
}
