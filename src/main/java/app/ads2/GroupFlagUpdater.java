package app.ads2;

import ads.helper.AdUtils;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Marks the "gs" native ad as loaded (gsLoadState 2); the ad object passed in is not stored.
 */
public class GroupFlagUpdater implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public void onNativeAdLoaded(NativeAd nativeAdData) {
        String tag = NativeAdManager.adType;
        String type = NativeAdManager.adType;
        String appId = AdUtils.adAppId;
        NativeAdManager.gsLoadState = 2;
    }
}
