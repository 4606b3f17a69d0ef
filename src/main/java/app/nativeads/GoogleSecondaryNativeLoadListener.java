package app.nativeads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Listener for handling loads of secondary Google native ads.
 */
public class GoogleSecondaryNativeLoadListener implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The secondary ad is shown only while adType is exactly "gs" and the state is 2.
        NativeAdManager.googleSecondaryAd = nativeAd;
        NativeAdManager.googleSecondaryAdState = 2;
        // Called from the load callback, so slots refresh as soon as the ad arrives.
        NativeAdManager.renderAdSlots();
    }
}
