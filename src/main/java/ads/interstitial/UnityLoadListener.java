/*
 * Receives Unity Ads load results for InterstitialManager. Success clears the loading flag, marks
 * the unit ready and shows it at once through showAd. Failure clears both flags and moves to the
 * next fallback network through advanceStage.
 */
package ads.interstitial;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import ads.helper.AdUtils;

public class UnityLoadListener implements IUnityAdsLoadListener {
    public final Activity activity;

    public UnityLoadListener(Activity ctx) {
        this.activity = ctx;
    }

    @Override
    public void onUnityAdsAdLoaded(String adUnitId) {

        InterstitialManager.unityLoading = false;
        // showAd requires unityReady to be true, so it is set before that call.
        InterstitialManager.unityReady = true;
        final String TAG = AdUtils.adAppId;
        InterstitialManager.showAd(activity);
    }

    @Override
    public void onUnityAdsFailedToLoad(String adUnitId, UnityAds.UnityAdsLoadError error, String message) {

        // unityLoading must be false before advanceStage, or a fallback back to "u" would hit the
        // pending-load case and do nothing.
        InterstitialManager.unityLoading = false;
        InterstitialManager.unityReady = false;
        final String TAG = AdUtils.adAppId;
        InterstitialManager.advanceStage(activity);
    }
}
