/*
 * Full-screen callback for the "g" AdMob interstitial. A failed show and a dismissal both clear
 * AdManager2.admobInterstitial, so the next "g" request loads a new ad, then report failure or
 * close to the flow handler.
 */
package app.interstitial;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdmobCallback extends FullScreenContentCallback {
    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager2.admobInterstitial = null;
        AdManager2.flowHandler.onAdFailed();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager2.admobInterstitial = null;
        AdManager2.flowHandler.onAdClosed();
    }
}
