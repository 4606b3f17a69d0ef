/*
 * Load callback for "gs" Ad Manager interstitials. Success stores the ad, attaches the given
 * full-screen callback and shows it in the given activity. Failure clears the ad and the loading
 * flag and passes control to AdManager2.advance.
 */
package app.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

public class GsLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public final FullScreenContentCallback callback;
    public final Activity activity;
    public GsLoadCallback(FullScreenContentCallback callback,
                          Activity activity){
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
        // gsInterstitial is set before showAd, because showAd shows "gs" keys only while it is
        // non-null.
        AdManager2.gsInterstitial = interstitialAd;
        interstitialAd.setFullScreenContentCallback(callback);
        AdManager2.gsLoading = false;
        AdManager2.showAd(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AdManager2.gsInterstitial = null;
        error.toString();
        AdManager2.gsLoading = false;
        AdManager2.advance(activity);
    }
}
