/*
 * Load callback for InterstitialManager2. A loaded ad is stored with its show callback attached
 * but is not shown here, unlike in GoogleInterstitialLoader. A failed load clears the ad and calls
 * advanceState.
 */
package ads.interstitial2;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.helper.AdUtils;

public class GoogleReloadLoader extends InterstitialAdLoadCallback {
    public final FullScreenContentCallback loadCallback;
    public final Activity activity;

    public GoogleReloadLoader(FullScreenContentCallback loadCallback, Activity activity) {
        this.loadCallback = loadCallback; this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd a) {
        InterstitialManager2.interstitialAd = a;
        // Attached here so that whoever later shows the stored ad gets dismissal and failure
        // events in the given callback.
        InterstitialManager2.interstitialAd.setFullScreenContentCallback(loadCallback);
        InterstitialManager2.admobLoading = false;
        String appId = AdUtils.adAppId;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        adError.toString();
        String appId = AdUtils.adAppId;
        // Cleared along with the loading flag before advanceState runs, so that step starts from
        // an empty, idle state.
        InterstitialManager2.interstitialAd = null;
        InterstitialManager2.admobLoading = false;
        InterstitialManager2.advanceState(activity);
    }
}
