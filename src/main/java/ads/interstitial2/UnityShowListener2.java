/*
 * Receives Unity show events for the interstitial. Completion and failure both clear unityReady,
 * report to the tracker and call prepareAdType, while click and start change no state.
 */
package ads.interstitial2;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import adflow.AdFlowHandler;
import ads.helper.AdUtils;

public class UnityShowListener2 implements IUnityAdsShowListener {
    /**
     * Activity handed to prepareAdType when a show ends.
     */
    public final Activity activity;

    public UnityShowListener2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsShowClick(String s) {
        AdFlowHandler tracker = InterstitialManager2.tracker;
        String adAppId = AdUtils.adAppId;
    }

    @Override
    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        // Clearing unityReady lets the next cycle load a Unity ad again; the completion state is
        // not checked, so every ending is handled the same way.
        InterstitialManager2.unityReady = false;
        InterstitialManager2.tracker.onAdClosed();
        AdFlowHandler tracker = InterstitialManager2.tracker;
        String adAppId = AdUtils.adAppId;
        InterstitialManager2.prepareAdType(activity);
    }

    @Override
    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
        // Same steps as completion, except that the tracker gets onAdFailedToShow.
        InterstitialManager2.unityReady = false;
        InterstitialManager2.tracker.onAdFailedToShow();
        AdFlowHandler tracker = InterstitialManager2.tracker;
        String adAppId = AdUtils.adAppId;
        InterstitialManager2.prepareAdType(activity);
    }

    @Override
    public void onUnityAdsShowStart(String s) {
        AdFlowHandler tracker = InterstitialManager2.tracker;
        String adAppId = AdUtils.adAppId;
    }
}
