/*
 * Handles a failed primary AdMob native load: it clears admobAd, resets admobLoadState to 0 so a
 * later request can start, and calls retryPendingLoad for the one-time fallback.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdmobAdFailedListener extends AdListener {
    public final Activity activity;

    public AdmobAdFailedListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error)
    {
        NativeAdLoader.admobLoadState = 0;
        NativeAdLoader.admobAd = null;
        NativeAdLoader.retryPendingLoad(activity);
    }
}
