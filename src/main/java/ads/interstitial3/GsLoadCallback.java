package ads.interstitial3;

import android.app.Activity;

import adcore.AdEventCallback;
import adrewarded.RewardedInterstitialAd;
import adrewarded.RewardedLoadCallback;

/**
 * Load result for the "gs" rewarded interstitial in the show-now flow; success shows at once.
 */
public class GsLoadCallback extends RewardedLoadCallback {
    public final AdEventCallback callback;
    public final Activity activity;

    public GsLoadCallback(AdEventCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.e_2 error) {
        InterstitialAdManager.gsAd = null;
        InterstitialAdManager.gsLoading = false;
        // gsLoading must be false before advancing, or loadAd3 would skip the next "gs" request.
        InterstitialAdManager.advanceAndLoad(activity);
    }

    @Override
    public void onAdLoaded(Object ad_obj) {
        RewardedInterstitialAd ad = (RewardedInterstitialAd) ad_obj;
        // Stored before showAd, which needs gsAd non-null to show.
        InterstitialAdManager.gsAd = ad;
        ad.setCallback(callback);
        InterstitialAdManager.gsLoading = false;
        InterstitialAdManager.showAd(activity);
    }
}
