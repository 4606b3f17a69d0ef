/*
 * Stores a loaded native ad on NativeAdManager2 and sets its state to 2, without rendering
 * anything.
 */
package app.nativeads;

import com.google.android.gms.ads.nativead.NativeAd;

public class FallbackNativeLoadListener implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdManager2.admobNativeAd = nativeAd;
        NativeAdManager2.admobLoadState = 2;
    }
}
