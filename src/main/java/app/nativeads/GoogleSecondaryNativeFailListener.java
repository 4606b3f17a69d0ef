/*
 * Clears the failed secondary ad and resets its state to 0, so a later loadAdByType starts a new
 * request. requestAd then loads the fallback type if fallbackPending is "1"; otherwise it
 * re-renders the slots and hides those with no ready ad.
 */
package app.nativeads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Listener for handling failures of secondary Google native ads.
 */
public class GoogleSecondaryNativeFailListener extends AdListener {
    public final Activity activity;

    public GoogleSecondaryNativeFailListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        NativeAdManager.googleSecondaryAd = null;
        NativeAdManager.googleSecondaryAdState = 0;
        NativeAdManager.requestAd(activity);
    }
}
