// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback under the renamed wrapper name the
// code uses (adinterstitial.InterstitialLoadCallback): onAdLoaded gets an InterstitialAdHolder.
package adinterstitial;

import com.google.android.gms.ads.e_2;

public abstract class InterstitialLoadCallback {

    public void onAdLoaded(Object interstitialAd) {
    }

    public void onAdFailedToLoad(e_2 loadAdError) {
    }
}
