/*
 * Show callback for the AdMob ad held in admobInterstitial: on dismissal or show failure it clears
 * that ad and reports success or failure to the shared flow handler.
 */
package ads.interstitial2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.helper.AdUtils;

public class GoogleInterstitialCallback extends FullScreenContentCallback {
    @Override
    public void onAdShowedFullScreenContent() { String appId = AdUtils.adAppId; }
    @Override
    public void onAdDismissedFullScreenContent() {
        // Clearing first means the next loadAd for "g" starts a new load instead of reshowing a
        // used ad.
        InterstitialManager.admobInterstitial = null;
        InterstitialManager.flowHandler.onSuccess();
        String appId = AdUtils.adAppId;
    }
    @Override
    public void onAdFailedToShowFullScreenContent(AdError e) {
        InterstitialManager.admobInterstitial = null;
        InterstitialManager.flowHandler.onFailure();
        String appId = AdUtils.adAppId;
    }
}
