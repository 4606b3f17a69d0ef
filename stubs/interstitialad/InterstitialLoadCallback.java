// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback under the renamed wrapper name the
// code uses (interstitialad.InterstitialLoadCallback).
package interstitialad;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialLoadCallback {

    public void onAdLoaded(InterstitialAdHolder interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
