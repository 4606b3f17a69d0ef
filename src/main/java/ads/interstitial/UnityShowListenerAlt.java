package ads.interstitial;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Unity show listener for the preloading manager: after completion or failure the ad is spent,
 * the flow is told, and the next ad is preloaded.
 */
public class UnityShowListenerAlt implements IUnityAdsShowListener {
    public final Activity activity;

    public UnityShowListenerAlt(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        // Ready is cleared before the flow is told, so whatever the flow does next sees no Unity
        // ad waiting.
        InterstitialManagerAlt.unityReady = false;
        InterstitialManagerAlt.callback.onAdFailed();
        // The preload starts only after the flow has been told.
        InterstitialManagerAlt.prepareAndLoad(activity);
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        InterstitialManagerAlt.unityReady = false;
        // Any completion state counts as closed, whether the ad was watched to the end or skipped.
        InterstitialManagerAlt.callback.onAdClosed();
        InterstitialManagerAlt.prepareAndLoad(activity);
    }
}
