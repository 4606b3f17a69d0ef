/*
 * Stores a loaded secondary native ad on NativeAdManager2 and sets its state to 2; nothing is
 * rendered here.
 */
package app.nativeads;

import com.google.android.gms.ads.nativead.NativeAd;

public class FallbackSecondaryNativeLoadListener implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdManager2.admobSecondaryAd = nativeAd;
        NativeAdManager2.admobSecondaryLoadState = 2;
    }
}
