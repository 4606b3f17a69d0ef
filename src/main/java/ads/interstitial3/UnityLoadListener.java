/*
 * Receives the Unity Ads load result for InterstitialAdManager's show-now flow. Success marks the
 * placement loaded and shows it at once; failure clears both flags and falls back to the next
 * network.
 */
package ads.interstitial3;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public class UnityLoadListener implements IUnityAdsLoadListener {
    public final Activity activity;

    public UnityLoadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        InterstitialAdManager.unityLoading = false;
        // Must be true before showAd runs, because showAd's Unity branch checks it.
        InterstitialAdManager.unityLoaded = true;
        InterstitialAdManager.showAd(activity);
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        InterstitialAdManager.unityLoading = false;
        // Cleared so that a later "u" loadAd starts a new load rather than trying to show.
        InterstitialAdManager.unityLoaded = false;
        InterstitialAdManager.advanceAndLoad(activity);
    }
}
