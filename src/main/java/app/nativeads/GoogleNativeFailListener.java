package app.nativeads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * On a Google native load failure, clears the ad and lets the manager try a fallback type.
 */
public class GoogleNativeFailListener extends AdListener {
    public final Activity activity;

    public GoogleNativeFailListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Resetting to 0 lets a later loadAdByType start a new request instead of just rendering.
        NativeAdManager.googleAdState = 0;
        NativeAdManager.googleAd = null;
        // requestAd switches to the fallback type only when fallbackPending is "1"; otherwise it just
        // renders.
        NativeAdManager.requestAd(activity);
    }
}
