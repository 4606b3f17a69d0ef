package ads.interstitial;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

/**
 * Unity load listener for the preloading manager: a loaded ad is only marked ready for a later
 * show; a failure moves to the fallback network.
 */
public class UnityLoadListenerAlt implements IUnityAdsLoadListener {
    public final Activity activity;

    public UnityLoadListenerAlt(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // Both outcomes clear loading first, so neither leaves the Unity load marked as in flight.
        InterstitialManagerAlt.unityLoading = false;
        InterstitialManagerAlt.unityReady = true;
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        InterstitialManagerAlt.unityLoading = false;
        InterstitialManagerAlt.unityReady = false;
        // The flags are reset before advanceStage runs, so the next stage sees no Unity ad pending
        // or ready.
        InterstitialManagerAlt.advanceStage(activity);
    }
}
