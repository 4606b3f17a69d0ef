package app.nativeads;

/**
 * Listener for handling loads of secondary Google native ads.
 */
public class GoogleSecondaryNativeLoadListener implements z6.b_2.c_2 {
    @Override
    public void b(z6.b_2 nativeAd) {
        // The secondary ad is shown only while adType is exactly "gs" and the state is 2.
        NativeAdManager.googleSecondaryAd = nativeAd;
        NativeAdManager.googleSecondaryAdState = 2;
        // Called from the load callback, so slots refresh as soon as the ad arrives.
        NativeAdManager.renderAdSlots();
    }
}
