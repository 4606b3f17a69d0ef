package app.interstitial;

/**
 * Show events for the "u" interstitial.
 */
public class UnityShowListener2 implements com.unity3d.ads.IUnityAdsShowListener
{
    @Override
    public void onUnityAdsShowFailure(String s, com.unity3d.ads.UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
        // Resetting unityReady makes the next "u" request load again. Otherwise loadAd would go
        // straight to showAd.
        AdManager2.unityReady = false;
        AdManager2.flowHandler.onAdFailed();

    }

    @Override
    public void onUnityAdsShowStart(String s) {
    }

    @Override
    public void onUnityAdsShowClick(String s) {
    }

    @Override
    public void onUnityAdsShowComplete(String s, com.unity3d.ads.UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        AdManager2.unityReady = false;
        AdManager2.flowHandler.onAdClosed();
    }
}
