/*
 * Handles Unity load results for InterstitialManager. Success marks an ad ready and shows it at
 * once; failure clears both flags and moves to the next fallback network through advance.
 */
package app.ads4;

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
        // Set before show(), because the Unity branch of show() requires unityReady to be true.
        InterstitialManager.unityReady = true;
        String adappid =  AdUtils.adAppId;
        InterstitialManager.show(activity);
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        InterstitialManager.unityLoading = false;
        // Keeps a later "u" load on the request path rather than the show path.
        InterstitialManager.unityReady = false;
        String adappid =  AdUtils.adAppId;
        InterstitialManager.advance(activity);
    }
}
