package app.nativeads;

/**
 * Stores a loaded Google native ad and marks it ready before rendering.
 */
public class GoogleNativeLoadListener implements z6.b_2.c_2 {
    @Override
    public void b(z6.b_2 nativeAd) {
        NativeAdManager.googleAd = nativeAd;
        // State 2 means loaded; renderAdSlots shows the Google ad only in this state.
        NativeAdManager.googleAdState = 2;
        NativeAdManager.renderAdSlots();
    }
}
