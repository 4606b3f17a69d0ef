// Stand-in for Unity Ads' IUnityAdsInitializationListener: told how UnityAds.initialize ended.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {

    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
