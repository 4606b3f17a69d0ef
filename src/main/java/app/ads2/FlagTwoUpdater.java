package app.ads2;

import ads.helper.AdUtils;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Marks the "g" native ad as loaded by setting gLoadState to 2; the ad object itself is not kept.
 */
public class FlagTwoUpdater implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public void onNativeAdLoaded(NativeAd nativeAdData) {
        String type = NativeAdManager.adType;
        String appId = AdUtils.adAppId;
        NativeAdManager.gLoadState = 2;
    }
}
