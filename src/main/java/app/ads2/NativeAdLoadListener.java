package app.ads2;

import ads.helper.AdUtils;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps the loaded "g" native ad in nativeAd and marks it as loaded by setting gLoadState to 2.
 */
public class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public void onNativeAdLoaded(NativeAd nativeAdData) {
        String type = NativeAdManager.adType;
        String appId = AdUtils.adAppId;
        NativeAdManager.nativeAd = nativeAdData;
        NativeAdManager.gLoadState = 2;
    }
}
