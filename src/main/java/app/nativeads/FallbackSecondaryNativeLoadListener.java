package app.nativeads;

/**
 * Stores the secondary fallback ad and marks it loaded without rendering anything.
 */
public class FallbackSecondaryNativeLoadListener implements z6.b_2.c_2 {
    @Override
    public void b(z6.b_2 nativeAd) {
        NativeAdManager2.admobSecondaryAd = nativeAd;
        NativeAdManager2.admobSecondaryLoadState = 2;
    }
}
