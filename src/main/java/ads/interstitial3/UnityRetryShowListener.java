/*
 * Ends a Unity interstitial shown in the preload flow. On completion or show failure it clears
 * InterstitialAdManagerRetry.unityLoaded, reports to the controller and calls prepareState to
 * preload the next ad.
 */
package ads.interstitial3;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityRetryShowListener implements IUnityAdsShowListener {
    public final Activity activity;

    public UnityRetryShowListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        // unityLoaded is reset on failure as well, so the state no longer claims a ready ad.
        InterstitialAdManagerRetry.unityLoaded = false;
        InterstitialAdManagerRetry.controller.onAdFailed();
        InterstitialAdManagerRetry.prepareState(activity);
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        InterstitialAdManagerRetry.unityLoaded = false;
        InterstitialAdManagerRetry.controller.onAdClosed();
        // prepareState comes last, so the controller hears of the close before a new network is
        // chosen and loaded.
        InterstitialAdManagerRetry.prepareState(activity);
    }
}
