/*
 * Show callback for the interstitial held in InterstitialManager2. Dismissal and show failure both
 * clear that ad, report the outcome to InterstitialManager2.tracker, then call prepareAdType with
 * the stored activity.
 */
package ads.interstitial2;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.helper.AdUtils;

public class GoogleReloadCallback extends FullScreenContentCallback {
    public final Activity activity;

    public GoogleReloadCallback(Activity activity) {

        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() { String appId = AdUtils.adAppId; }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared before the tracker and prepareAdType run, so anything they read from
        // interstitialAd is already null.
        InterstitialManager2.interstitialAd = null;
        InterstitialManager2.tracker.onSuccess();
        String appId = AdUtils.adAppId;
        InterstitialManager2.prepareAdType(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError e) {
        InterstitialManager2.interstitialAd = null;
        InterstitialManager2.tracker.onFailure();
        String appId = AdUtils.adAppId;
        InterstitialManager2.prepareAdType(activity);
    }
}
