/*
 * Load callback for AdMob interstitials of type "g". It stores the loaded ad in
 * InterstitialManager, attaches the show callback and shows the ad, or on failure clears the ad
 * and advances the fallback chain.
 */
package ads.interstitial2;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.helper.AdUtils;

public class GoogleInterstitialLoader extends InterstitialAdLoadCallback{
    public final FullScreenContentCallback loadCallback;
    public final Activity activity;

    public GoogleInterstitialLoader(FullScreenContentCallback loadCallback, Activity activity) {

        this.loadCallback = loadCallback;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd a) {
        InterstitialManager.admobInterstitial = a;
        // Attached before showing, so dismissal and show failure reach the callback passed in.
        InterstitialManager.admobInterstitial.setFullScreenContentCallback(loadCallback);
        // Cleared before showAd, because loadAd treats a true flag as a load in progress and does
        // nothing.
        InterstitialManager.admobLoading = false;
        InterstitialManager.showAd(activity);
        String appId = AdUtils.adAppId;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        adError.toString();
        String appId = AdUtils.adAppId;
        // Both the null ad and the false flag must be set before advanceChain, because a chain
        // step that loads "g" again only starts a load when the ad is null and nothing is loading.
        InterstitialManager.admobInterstitial = null;
        InterstitialManager.admobLoading = false;
        InterstitialManager.advanceChain(activity);
    }
}
