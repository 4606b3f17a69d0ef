/*
 * Tracks the Unity interstitial load: success marks an ad ready, and failure marks none ready and
 * calls advance to try the next fallback code.
 */
package app.interstitial;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import adflow.AdFlowHandler;
import ads.helper.AdUtils;

public class UnityLoadListener implements IUnityAdsLoadListener {
    public final Activity activity;
    public UnityLoadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        AdManager.unityLoading = false; AdManager.unityReady = true;
        AdFlowHandler tracker = AdManager.tracker;
        String appId = AdUtils.adAppId;
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        // unityLoading is cleared before advance, since the "u" branch of loadNextAd returns while
        // it is true.
        AdManager.unityLoading = false; AdManager.unityReady = false;
        AdFlowHandler tracker = AdManager.tracker;
        String appId = AdUtils.adAppId;
        AdManager.advance(activity);
    }
}
