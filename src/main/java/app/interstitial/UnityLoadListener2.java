/*
 * Unity load listener for the "u" interstitial. Success marks unityReady and shows the ad; failure
 * clears unityReady and passes control to AdManager2.advance. Both paths clear unityLoading first,
 * so later loadAd calls are not treated as pending.
 */
package app.interstitial;

import android.app.Activity;

public class UnityLoadListener2 implements com.unity3d.ads.IUnityAdsLoadListener {
    public final Activity activity;

    public UnityLoadListener2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsAdLoaded(String s) {
        AdManager2.unityLoading = false;
        AdManager2.unityReady = true;
        AdManager2.showAd(activity);
    }

    @Override
    public void onUnityAdsFailedToLoad(String s, com.unity3d.ads.UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
        AdManager2.unityLoading = false;
        AdManager2.unityReady = false;
        AdManager2.advance(activity);
    }
}
