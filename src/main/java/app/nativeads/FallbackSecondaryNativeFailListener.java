package app.nativeads;

import android.app.Activity;

/**
 * On failure, clears the secondary fallback ad and lets its manager retry.
 */
public class FallbackSecondaryNativeFailListener extends m6.a_2 {
    public final Activity activity;

    public FallbackSecondaryNativeFailListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void c(com.google.android.gms.ads.e_2 adError) {
        // Both the ad and its state are reset, so the stale ad cannot be shown and a retry can
        // start.
        NativeAdManager2.admobSecondaryAd = null;
        NativeAdManager2.admobSecondaryLoadState = 0;
        NativeAdManager2.retryPendingLoad(activity);
    }
}
