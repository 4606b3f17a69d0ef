/*
 * Handles a failed native ad load by clearing NativeAdManager2's ad and setting its state to 0,
 * then asking it to retry with the activity given at construction.
 */
package app.nativeads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class FallbackNativeFailListener extends AdListener {
    public final Activity activity;

    public FallbackNativeFailListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        NativeAdManager2.admobLoadState = 0;
        NativeAdManager2.admobNativeAd = null;
        NativeAdManager2.retryPendingLoad(activity);
    }
}
