/*
 * Load listener for the Unity interstitial placement. Success marks the placement loaded and shows
 * it through InterstitialManager; failure clears both Unity flags and advances the fallback chain.
 */
package ads.interstitial2;

import android.app.Activity;

import ads.helper.AdUtils;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public class UnityLoadListener implements IUnityAdsLoadListener {

    public final Activity activity;
    public UnityLoadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        InterstitialManager.unityLoading = false;
        // showAd checks unityLoaded, so it must be true before the call below.
        InterstitialManager.unityLoaded = true;
        String appId = AdUtils.adAppId;
        InterstitialManager.showAd(activity);
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        InterstitialManager.unityLoading = false;
        InterstitialManager.unityLoaded = false;
        String appId = AdUtils.adAppId;
        InterstitialManager.advanceChain(activity);
    }
}
