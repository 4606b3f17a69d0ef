package app.ads2;

import ads.helper.AdUtils;

import nativead.NativeAdData;

/**
 * Marks the "gs" native ad as loaded (gsLoadState 2); the ad object passed in is not stored.
 */
public class GroupFlagUpdater implements NativeAdData.NativeAdLoadCallback {
    @Override
    public void onNativeAdLoaded(NativeAdData nativeAdData) {
        String tag = NativeAdManager.adType;
        String type = NativeAdManager.adType;
        String appId = AdUtils.adAppId;
        NativeAdManager.gsLoadState = 2;
    }
}
