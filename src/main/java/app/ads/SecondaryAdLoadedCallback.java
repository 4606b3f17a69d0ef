package app.ads;

import nativeads.NativeAdData;

/**
 * Stores a loaded secondary gs ad and marks it ready for display.
 */
public class SecondaryAdLoadedCallback implements NativeAdData.NativeAdLoadCallback {

    @Override // NativeAdData.NativeAdLoadCallback
    public void onNativeAdLoaded(NativeAdData obj) {
        String primaryType = NativeAdManager.primaryAdType;
        String secondaryType = NativeAdManager.secondaryAdType;
        String appId = ads.helper.AdUtils.adAppId;

        NativeAdManager.gmsNativeAdGs = obj;
        // State 2 is required by refreshAdLayouts before it shows the gs ad.
        NativeAdManager.gmsNativeAdStateGs = 2;

        NativeAdManager.refreshAdLayouts();
    }
}
