// Stand-in for Google Ad Manager's AdManagerInterstitialAdLoadCallback under the renamed wrapper
// name the code uses (adsmanager.RewardedLoadCallback).
package adsmanager;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedLoadCallback {

    public void onAdLoaded(RewardedInterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
