package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.helper.AdUtils;

/**
 * Receives a loaded native ad from the primary AdMob loader and stores it in NativeAdLoader.
 */
public class AdmobNativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd)
    {
        NativeAdLoader.admobAd = nativeAd;
        String appId = AdUtils.adAppId;
        String type = NativeAdLoader.pendingFlag;
        // State 2 marks the primary AdMob ad as ready.
        NativeAdLoader.admobLoadState = 2;
    }
}
