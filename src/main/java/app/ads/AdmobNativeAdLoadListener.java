package app.ads;

import z6.b_2;

import ads.helper.AdUtils;

/**
 * Receives a loaded native ad from the primary AdMob loader and stores it in NativeAdLoader.
 */
public class AdmobNativeAdLoadListener implements b_2.c_2 {
    @Override
    public void b(b_2 nativeAd)
    {
        NativeAdLoader.admobAd = nativeAd;
        String appId = AdUtils.adAppId;
        String type = NativeAdLoader.pendingFlag;
        // State 2 marks the primary AdMob ad as ready.
        NativeAdLoader.admobLoadState = 2;
    }
}
