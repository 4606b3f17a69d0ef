package app.ads2;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps the loaded "g" native ad in nativeAd and marks it as loaded by setting gLoadState to 2.
 */
public class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public void onNativeAdLoaded(NativeAd nativeAdData) {
        // Both this and the "gs" listener write the same nativeAd field, so the ad loaded last
        // replaces the earlier one.
        NativeAdManager.nativeAd = nativeAdData;
        NativeAdManager.gLoadState = 2;
    }
}
