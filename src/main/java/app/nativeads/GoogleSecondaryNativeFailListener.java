package app.nativeads;

import android.app.Activity;

/**
 * Listener for handling failures of secondary Google native ads.
 */
public class GoogleSecondaryNativeFailListener extends m6.a_2 {
    /**
     * Kept so the retry can load into the same activity that made the failed request.
     */
    public final Activity activity;

    public GoogleSecondaryNativeFailListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void c(com.google.android.gms.ads.e_2 adError) {
        // Both the ad and its state are cleared, so renderAdSlots will not show a stale secondary
        // ad.
        NativeAdManager.googleSecondaryAd = null;
        NativeAdManager.googleSecondaryAdState = 0;
        // Falls back to the next ad type, or just renders with no secondary ad shown.
        NativeAdManager.requestAd(activity);
    }
}
