// Stand-in for Google Ad Manager's AdManagerInterstitialAdLoadCallback under the renamed wrapper
// name the code uses (adrewarded.RewardedLoadCallback): onAdLoaded gets a RewardedInterstitialAd.
package adrewarded;

import com.google.android.gms.ads.e_2;

public abstract class RewardedLoadCallback {

    public void onAdLoaded(Object interstitialAd) {
    }

    public void onAdFailedToLoad(e_2 loadAdError) {
    }
}
