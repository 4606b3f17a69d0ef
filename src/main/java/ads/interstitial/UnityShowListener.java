/*
 * Handles the end of a Unity Ads interstitial show for InterstitialManager. Completion, whatever
 * its state, clears unityReady and reports closed; a show failure clears it and reports failed.
 * Either way the next "u" request loads a new unit. Start and click events change no state.
 */
package ads.interstitial;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import ads.helper.AdUtils;

public class UnityShowListener implements IUnityAdsShowListener {
    @Override
    public void onUnityAdsShowStart(String adUnitId) {

        final String TAG = AdUtils.adAppId;
    }

    @Override
    public void onUnityAdsShowClick(String adUnitId) {

        final String TAG = AdUtils.adAppId;
    }

    @Override
    public void onUnityAdsShowComplete(String adUnitId, UnityAds.UnityAdsShowCompletionState state) {

        // With unityReady false and no load pending, loadAdForType takes the load branch again on
        // the next "u" request, instead of showing a spent unit.
        InterstitialManager.unityReady = false;
        InterstitialManager.callback.onAdClosed();
        final String TAG = AdUtils.adAppId;
    }

    @Override
    public void onUnityAdsShowFailure(String adUnitId, UnityAds.UnityAdsShowError error, String message) {

        InterstitialManager.unityReady = false;
        InterstitialManager.callback.onAdFailed();
        final String TAG = AdUtils.adAppId;
    }
}
