package app.interstitial;

import com.google.android.gms.ads.AdError;

import admob.AdEventCallback;

/**
 * Show callbacks for the "gs" interstitial.
 */
public class GsAdmobCallback extends AdEventCallback {
    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        AdManager2.gsInterstitial = null;
        AdManager2.logger.onAdFailed();
    }

    @Override
    public void onAdDismissed() {
        // Clearing the slot makes the next "gs" request load a fresh ad.
        AdManager2.gsInterstitial = null;
        AdManager2.logger.onAdClosed();
    }
}
