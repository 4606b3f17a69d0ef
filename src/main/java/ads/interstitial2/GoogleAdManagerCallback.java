package ads.interstitial2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.helper.AdUtils;

/**
 * Show callback for the Ad Manager ad held in adManagerAd. Same rules as the AdMob one: clear the
 * ad, then report to the flow.
 */
public class GoogleAdManagerCallback extends FullScreenContentCallback {
    @Override
    public void onAdShowedFullScreenContent() {
        // Showing changes no state; only dismissal or a show failure releases the ad.
        String adAppId = AdUtils.adAppId; }
    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared before the flow is told, since a dismissed interstitial cannot be shown again.
        InterstitialManager.adManagerAd = null;
        InterstitialManager.flowHandler.onSuccess();
        String appId = AdUtils.adAppId;
    }
    @Override
    public void onAdFailedToShowFullScreenContent(AdError e) {
        // Cleared first so a retry from the failure handler issues a new request.
        InterstitialManager.adManagerAd = null;
        InterstitialManager.flowHandler.onFailure();
        String appId = AdUtils.adAppId;
    }
}
