/*
 * Ends a Unity interstitial display for InterstitialManager. Any completion state counts as a
 * close and a show failure as a failure. Both clear unityReady, so the next "u" load requests a
 * new ad.
 */
package app.ads4;

import ads.helper.AdUtils;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityShowListener implements IUnityAdsShowListener {
    @Override
    public void onUnityAdsShowStart(String placementId) {
        String adappid =  AdUtils.adAppId;
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
        String adappid =  AdUtils.adAppId;
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // Cleared before notifying the handler, so a load() started from onAdClosed requests a
        // fresh ad instead of showing again.
        InterstitialManager.unityReady = false;
        InterstitialManager.flowHandler.onAdClosed();
        String adappid =  AdUtils.adAppId;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        InterstitialManager.unityReady=false;
        InterstitialManager.flowHandler.onAdFailed();
        String adappid =  AdUtils.adAppId;
    }
}
