// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback under the renamed wrapper name the
// code uses (interstitial.InterstitialLoadCallback): onLoaded gets an InterstitialAdHolder.
package interstitial;

import com.google.android.gms.ads.e_2;

public abstract class InterstitialLoadCallback {

    public void onLoaded(Object interstitialAd) {
    }

    public void onLoadFailed(e_2 loadAdError) {
    }
}
