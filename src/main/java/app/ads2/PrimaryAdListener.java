/*
 * Handles a failed "g" native ad load by setting gLoadState back to 0, which lets the next
 * loadNativeAds call retry, then offers NativeAdManager its pending fallback.
 */
package app.ads2;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class PrimaryAdListener extends AdListener {
    public final Activity activity;
    public PrimaryAdListener(Activity activity){
        this.activity=activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        NativeAdManager.gLoadState = 0;
        NativeAdManager.applyPendingRefresh(activity);
    }
}
