// Stand-in for Unity Ads' UnityAds: initialize reports completion and load answers on the main
// looper (a load fails with NO_FILL while noFill, a test switch, is set); show reports start, then
// completion.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adscreen.AdScreen;

public class UnityAds {

    public static boolean noFill = false;

    public enum UnityAdsInitializationError {
    }

    public enum UnityAdsLoadError {
        NO_FILL
    }

    public enum UnityAdsShowError {
    }

    public enum UnityAdsShowCompletionState {
        COMPLETED
    }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill");
            } else {
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        // Never checks that the placement loaded and never reports clicks or failures, unlike
        // Unity Ads.
        AdScreen.show(activity, () -> listener.onUnityAdsShowStart(placementId), () -> listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED));
    }
}
