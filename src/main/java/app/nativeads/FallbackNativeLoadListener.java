package app.nativeads;

/**
 * Stores the fallback ad and marks it loaded; this class does not render the slots.
 */
public class FallbackNativeLoadListener implements z6.b_2.c_2 {
    @Override
    public void b(z6.b_2 nativeAd) {
        NativeAdManager2.admobNativeAd = nativeAd;
        // State 2 means loaded, the same scheme as the main manager.
        NativeAdManager2.admobLoadState = 2;
    }
}
