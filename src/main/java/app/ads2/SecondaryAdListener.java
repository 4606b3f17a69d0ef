/*
 * Handles a failed "gs" native ad load by setting gsLoadState back to 0, which lets the next
 * loadNativeAds call retry, then offers NativeAdManager its pending fallback.
 */
package app.ads2;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class SecondaryAdListener extends AdListener {

    public final Activity activity;
    public SecondaryAdListener(Activity activity){
        this.activity=activity;
    }


    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        NativeAdManager.gsLoadState = 0;
        NativeAdManager.applyPendingRefresh(activity);
    }
}
