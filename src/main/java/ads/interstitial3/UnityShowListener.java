/*
 * Reports the end of a Unity interstitial shown by InterstitialAdManager. Completion maps to
 * onAdClosed and show failure to onAdFailed, and both clear unityLoaded.
 */
package ads.interstitial3;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityShowListener implements IUnityAdsShowListener {

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        InterstitialAdManager.unityLoaded = false;
        InterstitialAdManager.controller.onAdFailed();
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // Clearing unityLoaded lets the next "u" loadAd start a new Unity load instead of showing
        // again.
        InterstitialAdManager.unityLoaded = false;
        InterstitialAdManager.controller.onAdClosed();
    }
}
