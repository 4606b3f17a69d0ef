/*
 * Full-screen callback for "gs" Ad Manager interstitials. A failed show or a dismissal clears
 * AdManager2.gsInterstitial, so the next "gs" request loads anew, then reports failure or close to
 * the flow handler.
 */
package app.interstitial;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class GsAdmobCallback extends FullScreenContentCallback {
    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager2.gsInterstitial = null;
        AdManager2.flowHandler.onAdFailed();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager2.gsInterstitial = null;
        AdManager2.flowHandler.onAdClosed();
    }
}
