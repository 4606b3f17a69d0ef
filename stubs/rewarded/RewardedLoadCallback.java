// Stand-in for Google Ad Manager's AdManagerInterstitialAdLoadCallback under the renamed wrapper
// name the code uses (rewarded.RewardedLoadCallback): onLoaded gets a RewardedInterstitialAd.
package rewarded;

import com.google.android.gms.ads.e_2;

public abstract class RewardedLoadCallback {

    public void onLoaded(Object interstitialAd) {
    }

    public void onLoadFailed(e_2 loadAdError) {
    }
}
