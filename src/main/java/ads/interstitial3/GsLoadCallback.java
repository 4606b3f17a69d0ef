package ads.interstitial3;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

/**
 * Load result for the "gs" Ad Manager interstitial in the show-now flow; success shows at once.
 */
public class GsLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public final FullScreenContentCallback callback;
    public final Activity activity;

    public GsLoadCallback(FullScreenContentCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        InterstitialAdManager.gsAd = null;
        InterstitialAdManager.gsLoading = false;
        // gsLoading must be false before advancing, or loadAd would skip the next "gs" request.
        InterstitialAdManager.advanceAndLoad(activity);
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd ad) {
        // Stored before showAd, which needs gsAd non-null to show.
        InterstitialAdManager.gsAd = ad;
        ad.setFullScreenContentCallback(callback);
        InterstitialAdManager.gsLoading = false;
        InterstitialAdManager.showAd(activity);
    }
}
