/*
 * Receives the Ad Manager load result for "gs" codes and stores it in InterstitialManager2's
 * static fields.
 */
package ads.interstitial2;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import adflow.AdFlowHandler;
import ads.helper.AdUtils;

/**
 * Load callback for the "gs" ad; either result must reset adManagerLoading or later loads for this
 * type are blocked.
 */
public class LoadCallback extends AdManagerInterstitialAdLoadCallback {
    /**
     * Attached to the loaded ad so its dismissal and show-failure events reach ShowCallback.
     */
    public final FullScreenContentCallback showCallback;
    public final Activity activity;

    public LoadCallback(FullScreenContentCallback showCallback, Activity activity) {
        this.showCallback = showCallback;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadError) {
        // Both the slot and the loading flag are cleared before advanceState, because a fallback
        // code that also contains "gs" would hit the guard in loadAdForType and load nothing.
        InterstitialManager2.adManagerAd = null;
        AdFlowHandler tracker = InterstitialManager2.tracker;
        String str = InterstitialManager2.adType;
        loadError.toString();
        String adAppId = AdUtils.adAppId;
        InterstitialManager2.adManagerLoading = false;
        InterstitialManager2.advanceState(activity);
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd ad) {
        InterstitialManager2.adManagerAd = ad;
        // The show callback is attached as soon as the ad arrives, so ShowCallback can clear
        // adManagerAd after dismissal and start the next cycle.
        InterstitialManager2.adManagerAd.setFullScreenContentCallback(this.showCallback);
        AdFlowHandler tracker = InterstitialManager2.tracker;
        String str = InterstitialManager2.adType;
        String str2 = AdUtils.adAppId;
        InterstitialManager2.adManagerLoading = false;
    }
}
