package app.ads2;

import ads.helper.AdUtils;

import nativead.NativeAdData;

/**
 * Marks the "g" native ad as loaded by setting gLoadState to 2; the ad object itself is not kept.
 */
public class FlagTwoUpdater implements NativeAdData.NativeAdLoadCallback {
    @Override
    public void onNativeAdLoaded(NativeAdData nativeAdData) {
        String type = NativeAdManager.adType;
        String appId = AdUtils.adAppId;
        NativeAdManager.gLoadState = 2;
    }
}
