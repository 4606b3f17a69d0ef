package app.ads;

import android.app.Activity;

import ads.helper.AdUtils;
import adloader.AdLoadErrorCallback;

/**
 * On a secondary load failure, clears the gs ad so it can be requested again, then falls back.
 */
public class SecondaryAdListener extends AdLoadErrorCallback {
    public final Activity activity;

    public SecondaryAdListener(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override // adloader.AdLoadErrorCallback
    public void onAdFailedToLoad(com.google.android.gms.ads.e_2 loadError) {
        String primary = NativeAdManager.primaryAdType;
        String secondary = NativeAdManager.secondaryAdType;
        String appId = AdUtils.adAppId;
        // The ad is cleared before requestAd so refreshAdLayouts cannot show the stale one.
        NativeAdManager.gmsNativeAdGs = null;
        NativeAdManager.gmsNativeAdStateGs = 0;
        NativeAdManager.requestAd(this.activity);
    }
}
