/*
 * Turns Unity load results into InterstitialManager2's unityLoading and unityReady flags; a
 * failure also moves the fallback cycle on.
 */
package ads.interstitial2;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import adflow.AdFlowHandler;
import ads.helper.AdUtils;

public class UnityLoadListener2 implements IUnityAdsLoadListener {
    public final Activity activity;

    public UnityLoadListener2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsAdLoaded(String s) {
        InterstitialManager2.unityLoading = false;
        // unityReady stays true until UnityShowListener2 clears it, and loadAdForType refuses new
        // Unity loads until then.
        InterstitialManager2.unityReady = true;
        AdFlowHandler tracker = InterstitialManager2.tracker;
        String adAppId = AdUtils.adAppId;
    }

    @Override
    public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
        InterstitialManager2.unityLoading = false;
        // Both flags are false before advanceState, so a fallback to "u" is not blocked by the
        // guard.
        InterstitialManager2.unityReady = false;
        AdFlowHandler tracker = InterstitialManager2.tracker;
        String adAppId = AdUtils.adAppId;
        InterstitialManager2.advanceState(activity);
    }
}
