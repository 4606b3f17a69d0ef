package app.ads;

import ads.helper.AdUtils;
import nativeads.NativeAdData;

/**
 * Stores a loaded primary Google native ad and marks it ready for display.
 */
public class PrimaryAdLoadedCallback implements NativeAdData.NativeAdLoadCallback {

    @Override // NativeAdData.NativeAdLoadCallback
    public void onNativeAdLoaded(NativeAdData nativeAdData) {
        NativeAdManager.gmsNativeAd = nativeAdData;
        String appId = AdUtils.adAppId;
        // State 2 means loaded. refreshAdLayouts only shows the ad in this state.
        NativeAdManager.gmsNativeAdState = 2;
        String primaryType = NativeAdManager.primaryAdType;
        NativeAdManager.refreshAdLayouts();
    }
}
