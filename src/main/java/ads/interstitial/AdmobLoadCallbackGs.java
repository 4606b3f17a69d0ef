/*
 * Receives the result of an Ad Manager load started by InterstitialManager.loadAdForType. Success
 * stores the ad in gsAd, attaches the full-screen callback from construction and shows it straight
 * away. Failure clears gsAd and the loading flag, then asks advanceStage for the next network in
 * the fallback ladder.
 */
package ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import ads.helper.AdUtils;

public class AdmobLoadCallbackGs extends AdManagerInterstitialAdLoadCallback {
    public final FullScreenContentCallback callback;
    public final Activity activity;

    public AdmobLoadCallbackGs(FullScreenContentCallback acb, Activity ctx) {
        this.callback = acb;
        this.activity = ctx;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {

        InterstitialManager.gsAd = null;
        final String TAG = AdUtils.adAppId;
        loadAdError.toString();
        // gsLoading must be false before advanceStage, or a fallback type containing "gs" would
        // match the pending-load case and stall.
        InterstitialManager.gsLoading = false;
        InterstitialManager.advanceStage(activity);
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {

        InterstitialManager.gsAd = interstitialAd;
        // Attaching before showAd ensures the dismissal and show-failure events clear gsAd and
        // notify the flow handler.
        InterstitialManager.gsAd.setFullScreenContentCallback(callback);
        final String TAG = AdUtils.adAppId;
        InterstitialManager.gsLoading = false;
        InterstitialManager.showAd(activity);
    }
}
