package app.nativeads;

import android.app.Activity;

/**
 * On failure, clears the fallback ad and asks its manager to retry a pending load.
 */
public class FallbackNativeFailListener extends m6.a_2 {
    public final Activity activity;

    public FallbackNativeFailListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void c(com.google.android.gms.ads.e_2 adError) {
        // Reset to 0 so the retry can start a new request instead of skipping it.
        NativeAdManager2.admobLoadState = 0;
        NativeAdManager2.admobNativeAd = null;
        NativeAdManager2.retryPendingLoad(activity);
    }
}
