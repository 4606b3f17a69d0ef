/*
 * Handles the result of an AdMob interstitial load in the show-now flow. A loaded ad is stored,
 * given its full-screen callback and shown at once. A failure clears the state and hands over to
 * InterstitialAdManager's fallback network.
 */
package ads.interstitial3;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdmobLoadCallback extends InterstitialAdLoadCallback {
    public final FullScreenContentCallback callback;
    public final Activity activity;

    public AdmobLoadCallback(FullScreenContentCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        InterstitialAdManager.admobAd = null;
        InterstitialAdManager.admobLoading = false;
        // Clearing the loading flag first lets advanceAndLoad start a new request instead of being
        // blocked by the guard in loadAd.
        InterstitialAdManager.advanceAndLoad(activity);
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        InterstitialAdManager.admobAd = ad;
        // Attached before showAd runs, so that the dismissal or show failure of this ad reaches
        // the manager's controller.
        ad.setFullScreenContentCallback(callback);
        InterstitialAdManager.admobLoading = false;
        // admobLoading is cleared first. While it is true, loadAd takes neither its load branch
        // nor its show branch.
        InterstitialAdManager.showAd(activity);
    }
}
