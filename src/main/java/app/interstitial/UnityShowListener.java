/*
 * Handles the end of a Unity interstitial show: completion and failure both mark no ad ready,
 * report to the tracker and call initSequence to begin the next round, while start and click
 * events change no state.
 */
package app.interstitial;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import adflow.AdFlowHandler;
import ads.helper.AdUtils;

public class UnityShowListener implements IUnityAdsShowListener {
    public final Activity activity;
    public UnityShowListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        AdManager.unityReady = false;
        AdManager.tracker.onFailure();
        AdFlowHandler tracker = AdManager.tracker;
        String appId = AdUtils.adAppId;
        AdManager.initSequence(activity);
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
        AdFlowHandler tracker = AdManager.tracker;
        String appId = AdUtils.adAppId;
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
        AdFlowHandler tracker = AdManager.tracker;
        String appId = AdUtils.adAppId;
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // The completion state is not inspected, so a skipped ad is reported as a success just
        // like a completed one.
        AdManager.unityReady = false;
        AdManager.tracker.onSuccess();
        AdFlowHandler tracker = AdManager.tracker;
        String appId = AdUtils.adAppId;
        AdManager.initSequence(activity);
    }
}
