package app.ads4;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Unity show listener for the preloading manager: after completion or failure the ad is spent,
 * the flow is told, and the next ad is preloaded.
 */
public class ManagerUnityShowListener implements IUnityAdsShowListener {
    public final Activity activity;

    public ManagerUnityShowListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * A failed show is cleaned up like a completed one: the ad is spent and resume runs.
     */
    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        InterstitialManagerAlt.unityReady = false;
        // The flow hears the outcome before resume runs.
        InterstitialManagerAlt.flowHandler.onAdFailed();
        InterstitialManagerAlt.resume(activity);
    }

    /**
     * Start and click change no state. Only the end of a show matters.
     */
    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        InterstitialManagerAlt.unityReady = false;
        InterstitialManagerAlt.flowHandler.onAdClosed();
        InterstitialManagerAlt.resume(activity);
    }
}
