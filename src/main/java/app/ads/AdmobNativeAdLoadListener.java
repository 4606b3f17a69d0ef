/*
 * Stores a loaded primary AdMob native ad in NativeAdLoader.admobAd and sets admobLoadState to 2,
 * meaning an ad is stored.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdmobNativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd)
    {
        NativeAdLoader.admobAd = nativeAd;
        NativeAdLoader.admobLoadState = 2;
    }
}
