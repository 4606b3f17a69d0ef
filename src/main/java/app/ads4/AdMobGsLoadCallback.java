/*
 * Receives the result of an Ad Manager interstitial request started by InterstitialManager.load
 * and writes it into the manager's static gsAd slot and gsLoading flag. On success it attaches the
 * show callback and shows at once; on failure it hands over to advance.
 */
package app.ads4;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import ads.helper.AdUtils;

public class AdMobGsLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public final FullScreenContentCallback callback;
    public final Activity activity;

    public AdMobGsLoadCallback(FullScreenContentCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
        InterstitialManager.gsAd = null;
        loadAdError.toString();
        String adappid = AdUtils.adAppId;
        // The flag must be false before advance runs: load() starts a gs request only while
        // gsLoading is false, so a fallback that lands on a gs type again would otherwise do
        // nothing.
        InterstitialManager.gsLoading = false;
        InterstitialManager.advance(activity);
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
        InterstitialManager.gsAd = interstitialAd;
        InterstitialManager.gsAd.setFullScreenContentCallback(callback);
        String adappid = AdUtils.adAppId;
        InterstitialManager.gsLoading = false;
        InterstitialManager.show(activity);
    }
}
