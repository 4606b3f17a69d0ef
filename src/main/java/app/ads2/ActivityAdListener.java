package app.ads2;

import android.app.Activity;

import ads.helper.AdUtils;

import adloader.AdLoadErrorCallback;

public class ActivityAdListener extends AdLoadErrorCallback {
    public final Activity activity;
    public ActivityAdListener(Activity activity){
        this.activity=activity;
    }

    /**
     * On a "g" load failure, resets gLoadState to 0 so a later loadNativeAds call may retry, then
     * runs any pending refresh.
     */
    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.e_2 adError) {
        String type = NativeAdManager.adType;
        String appId = AdUtils.adAppId;
        NativeAdManager.gLoadState = 0;
        NativeAdManager.applyPendingRefresh(activity);
    }
}
