package app.nativeads;

/**
 * Stores the secondary fallback ad and marks it loaded without rendering anything.
 */
public class FallbackSecondaryNativeLoadListener implements z6.b_2.c_2 {
    @Override
    public void b(z6.b_2 nativeAd) {
        FallbackNativeAdManager.admobSecondaryAd = nativeAd;
        FallbackNativeAdManager.admobSecondaryLoadState = 2;
    }
}
