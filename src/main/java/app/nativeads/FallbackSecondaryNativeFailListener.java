/*
 * Handles a failed secondary native ad load by clearing NativeAdManager2's secondary ad and
 * setting its state to 0, then calling the retry with the stored activity.
 */
package app.nativeads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class FallbackSecondaryNativeFailListener extends AdListener {
    public final Activity activity;

    public FallbackSecondaryNativeFailListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        NativeAdManager2.admobSecondaryAd = null;
        NativeAdManager2.admobSecondaryLoadState = 0;
        NativeAdManager2.retryPendingLoad(activity);
    }
}
