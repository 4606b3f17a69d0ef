package app.ads2;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps the loaded "gs" native ad in nativeAd and marks it as loaded (gsLoadState 2).
 */
public class SecondaryNativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public void onNativeAdLoaded(NativeAd nativeAdData) {
        // This shares nativeAd with the "g" listener and leaves gLoadState unchanged.
        NativeAdManager.nativeAd = nativeAdData;
        NativeAdManager.gsLoadState = 2;
    }
}
