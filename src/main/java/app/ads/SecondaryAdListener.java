/*
 * Failure listener for the "gs" request: it clears that slot and its state, then calls requestAd,
 * which falls back once when armed and otherwise only refreshes.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class SecondaryAdListener extends AdListener {
    public final Activity activity;

    public SecondaryAdListener(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadError) {
        ExtraNativeAdManager.gmsNativeAdGs = null;
        ExtraNativeAdManager.gmsNativeAdStateGs = 0;
        ExtraNativeAdManager.requestAd(this.activity);
    }
}
