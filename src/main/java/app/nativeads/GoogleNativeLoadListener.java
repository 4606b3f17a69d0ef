/*
 * Stores a loaded Google native ad on NativeAdManager with state 2, then renders the slots, which
 * bind the ad only once both are set.
 */
package app.nativeads;

import com.google.android.gms.ads.nativead.NativeAd;

public class GoogleNativeLoadListener implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdManager.googleAd = nativeAd;
        NativeAdManager.googleAdState = 2;
        NativeAdManager.renderAdSlots();
    }
}
