package app.ads;

import android.app.Activity;

import ads.helper.AdUtils;
import adloader.AdLoadErrorCallback;

/**
 * On a primary load failure, clears the ad and falls back through requestAd.
 */
public class PrimaryAdListener extends AdLoadErrorCallback {
    public final Activity activity;

    public PrimaryAdListener(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override // adloader.AdLoadErrorCallback
    public void onAdFailedToLoad(com.google.android.gms.ads.e_2 loadError) {
        String primaryType = NativeAdManager.primaryAdType;
        String appId = AdUtils.adAppId;
        // Resetting to 0 allows a later load; leaving it at 1 would block every future request.
        NativeAdManager.gmsNativeAdState = 0;
        NativeAdManager.gmsNativeAd = null;
        NativeAdManager.requestAd(this.activity);
    }
}
