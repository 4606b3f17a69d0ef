package app.ads;

import z6.b_2;

import ads.helper.AdUtils;

/**
 * Stores a loaded ad from the secondary AdMob loader.
 */
public class SecondaryAdmobNativeAdLoadListener implements b_2.c_2 {
    @Override
    public void b(b_2 nativeAd)
    {
        String type = NativeAdLoader.pendingFlag;
        String connectedAd = NativeAdLoader.adSource;
        String appId = AdUtils.adAppId;
        NativeAdLoader.secondaryAdmobAd = nativeAd;
        // State 2 marks the secondary ad as ready for display.
        NativeAdLoader.secondaryAdmobLoadState = 2;
    }
}
