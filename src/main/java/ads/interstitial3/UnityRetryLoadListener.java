package ads.interstitial3;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

/**
 * Unity load listener for the preloading manager: a loaded ad is only marked ready for a later
 * show; a failure moves to the fallback network.
 */
public class UnityRetryLoadListener implements IUnityAdsLoadListener {
    public final Activity activity;

    public UnityRetryLoadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // Both outcomes clear loading first; only success marks the ad loaded, and it is shown
        // later on request.
        InterstitialAdManagerRetry.unityLoading = false;
        InterstitialAdManagerRetry.unityLoaded = true;
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        InterstitialAdManagerRetry.unityLoading = false;
        InterstitialAdManagerRetry.unityLoaded = false;
        // advanceAndLoad runs after the flags are reset, so it sees no Unity ad pending or loaded.
        InterstitialAdManagerRetry.advanceAndLoad(activity);
    }
}
