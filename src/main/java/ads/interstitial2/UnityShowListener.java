/*
 * Show listener for Unity interstitials. Completion and failure both clear unityLoaded, so the
 * next Unity request loads again, and then report success or failure to the flow handler.
 */
package ads.interstitial2;

import ads.helper.AdUtils;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityShowListener implements IUnityAdsShowListener {
    @Override
    public void onUnityAdsShowStart(String placementId) { String appId = AdUtils.adAppId; }
    @Override
    public void onUnityAdsShowClick(String placementId) { String appId = AdUtils.adAppId; }
    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // Any completion state, skipped or completed, counts as success here.
        InterstitialManager.unityLoaded = false;
        InterstitialManager.flowHandler.onSuccess();
        String appId = AdUtils.adAppId;
    }
    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        InterstitialManager.unityLoaded = false;
        InterstitialManager.flowHandler.onFailure();
        String appId = AdUtils.adAppId;
    }
}
