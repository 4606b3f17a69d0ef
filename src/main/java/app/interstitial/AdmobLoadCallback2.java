/*
 * Load callback for the "g" AdMob interstitial, built by AdManager2.loadAd with the full-screen
 * callback to attach and the activity to show the ad in.
 */
package app.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdmobLoadCallback2 extends InterstitialAdLoadCallback {
    public final FullScreenContentCallback callback;
    public final Activity activity;
    public AdmobLoadCallback2(FullScreenContentCallback callback,
                       Activity activity){
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // The ad is stored before showAd, because showAd only shows "g" while
        // admobInterstitial is set.
        AdManager2.admobInterstitial = interstitialAd;
        interstitialAd.setFullScreenContentCallback(callback);
        // The loading flag is cleared before showAd, so any later loadAd call for "g" sees a
        // cached ad rather than a pending load.
        AdManager2.admobLoading = false;
        AdManager2.showAd(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        error.toString();
        AdManager2.admobInterstitial = null;
        AdManager2.admobLoading = false;
        // A load failure goes to advance, which may switch adKey to another network, instead of
        // failing the flow directly.
        AdManager2.advance(activity);
    }
}
