package app.interstitial;

import com.google.android.gms.ads.AdError;

import admob.AdEventCallback;

/**
 * Show callbacks for the "g" interstitial.
 */
public class AdmobCallback extends AdEventCallback {
    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        AdManager2.admobInterstitial = null;
        AdManager2.logger.onAdFailed();
    }

    @Override
    public void onAdDismissed() {
        // Clearing the slot makes the next "g" request load a fresh ad rather than show this one
        // again.
        AdManager2.admobInterstitial = null;
        AdManager2.logger.onAdClosed();
    }
}
