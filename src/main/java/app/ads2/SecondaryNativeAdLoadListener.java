package app.ads2;

import ads.helper.AdUtils;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps the loaded "gs" native ad in nativeAd and marks it as loaded (gsLoadState 2).
 */
public class SecondaryNativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public void onNativeAdLoaded(NativeAd nativeAdData) {
        String tag = NativeAdManager.adType;
        String type = NativeAdManager.adType;
        String appId = AdUtils.adAppId;
        NativeAdManager.nativeAd = nativeAdData;
        NativeAdManager.gsLoadState = 2;
    }
}
