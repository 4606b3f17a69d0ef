/*
 * Failure listener for the "g" request: it clears the stored Google ad, sets its state back to 0
 * so a new load can start, and calls requestAd for a one-time fallback.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class PrimaryAdListener extends AdListener {
    public final Activity activity;

    public PrimaryAdListener(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadError) {
        ExtraNativeAdManager.gmsNativeAdState = 0;
        ExtraNativeAdManager.gmsNativeAd = null;
        ExtraNativeAdManager.requestAd(this.activity);
    }
}
