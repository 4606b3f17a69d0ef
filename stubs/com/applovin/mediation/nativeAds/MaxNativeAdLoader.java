// Stand-in for AppLovin MAX's MaxNativeAdLoader: loadAd answers on the main looper, with a plain native ad in
// a template MaxNativeAdView, or, while AppLovinSdk.noFill is set, with a no-fill MaxError.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AppLovinSdk.noFill) {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError(204, "No Fill"));
                return;
            }
            MaxNativeAdView view = new MaxNativeAdView(context);
            view.getTitleTextView().setText("AppLovin native ad");
            view.getAdvertiserTextView().setText("AppLovin advertiser");
            view.getBodyTextView().setText("A plain native ad for " + adUnitId);
            view.getCallToActionButton().setText("Download");
            listener.onNativeAdLoaded(view, new MaxAd());
        });
    }
}
