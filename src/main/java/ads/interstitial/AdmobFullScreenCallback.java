/*
 * Ends a shown Google Mobile Ads interstitial for InterstitialManager. On dismissal or a failure
 * to show, it clears admobAd, so the next "g" request loads a fresh ad, and then reports closed or
 * failed to the shared flow handler.
 */
package ads.interstitial;

import com.google.android.gms.ads.FullScreenContentCallback;

import ads.helper.AdUtils;

public class AdmobFullScreenCallback extends FullScreenContentCallback {
    @Override
    public void onAdDismissedFullScreenContent() {

        // admobAd is cleared before the handler runs, so any new request the handler makes already
        // sees an empty slot.
        InterstitialManager.admobAd = null;
        InterstitialManager.callback.onAdClosed();
        final String TAG = AdUtils.adAppId;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {

        InterstitialManager.admobAd = null;
        InterstitialManager.callback.onAdFailed();
        final String TAG = AdUtils.adAppId;
    }

    @Override
    public void onAdShowedFullScreenContent() {

        final String TAG = AdUtils.adAppId;
    }
}
