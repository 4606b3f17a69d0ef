/*
 * Handles a failed load for the secondary AdMob source: it clears secondaryAdmobAd, resets
 * secondaryAdmobLoadState to 0 so a new request can start, and calls retryPendingLoad for the
 * one-time fallback.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class SecondaryAdmobAdFailedListener extends AdListener {
    public final Activity activity;

    public SecondaryAdmobAdFailedListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error)
    {
        NativeAdLoader.secondaryAdmobAd = null;
        NativeAdLoader.secondaryAdmobLoadState = 0;
        NativeAdLoader.retryPendingLoad(activity);
    }
}
