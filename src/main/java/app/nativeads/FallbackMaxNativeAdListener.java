/*
 * Receives AppLovin MAX native load results for NativeAdManager2 and keeps its static MAX fields
 * in step. A success sets maxLoadState to 2 and stores the styled view. A failure clears the view
 * and sets state 0 before retryPendingLoad may switch ad type. Styling reads background colour,
 * button text, button shape and button colour from the ads config response, where null or "0"
 * means the app's resource default.
 */
package app.nativeads;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import ads.helper.AdsConfig;

import app.ads.DrawableTints;

/**
 * Styles a loaded AppLovin MAX native ad and stores it in NativeAdManager2.maxNativeView; on a
 * failure, clears it and lets the manager fall back.
 */
public class FallbackMaxNativeAdListener extends MaxNativeAdListener {
    public final Activity activity;

    public FallbackMaxNativeAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
        // Cleared and reset before the retry, so if the fallback type is "a" again, state 0 lets
        // loadNativeAd send a fresh MAX request.
        NativeAdManager2.maxNativeView = null;
        NativeAdManager2.maxLoadState = 0;
        NativeAdManager2.retryPendingLoad(activity);
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
        // The state reads 2 from here on, but maxNativeView is only set at the end, once styling
        // is done.
        NativeAdManager2.maxLoadState = 2;
        // Null or "0" picks R.color.adsbgColor; any other value goes to Color.parseColor, which
        // throws IllegalArgumentException on a string it cannot parse.
        if (AdsConfig.getAdsResponse().nativeBgColor == null || AdsConfig.getAdsResponse().nativeBgColor.equals("0")) {
            nativeAdView.getMainView().setBackgroundColor(activity.getResources().getColor(R.color.adsbgColor));
        } else {
            nativeAdView.getMainView().setBackgroundColor(Color.parseColor(AdsConfig.getAdsResponse().nativeBgColor));
        }
        // setPadding takes pixels, so the bottom gap is 18 px whatever the screen density.
        nativeAdView.setPadding(0, 0, 0, 18);
        nativeAdView.getAdvertiserTextView().setTextColor(activity.getResources().getColor(R.color.fgTextColor));
        nativeAdView.getBodyTextView().setTextColor(activity.getResources().getColor(R.color.fgTextColor));
        nativeAdView.getTitleTextView().setTextColor(activity.getResources().getColor(R.color.fgTextColor));
        // TextView.setTextSize with one argument uses sp, so 19 scales with the user's font size.
        nativeAdView.getCallToActionButton().setTextSize(19);
        nativeAdView.getCallToActionButton().setTypeface(Typeface.DEFAULT_BOLD);
        nativeAdView.getCallToActionButton().setTextColor(activity.getResources().getColor(R.color.adsbuttonTextColor));
        if (AdsConfig.getAdsResponse().buttonText != null && !AdsConfig.getAdsResponse().buttonText.equals("0")) {
            nativeAdView.getCallToActionButton().setText(AdsConfig.getAdsResponse().buttonText);
        }
        // Any non-zero roundedButton picks the rounded_20 drawable; only 0 picks rounded_5.
        if (AdsConfig.getAdsResponse().roundedButton != 0) {
            nativeAdView.getCallToActionButton().setBackgroundResource(R.drawable.btn_rounded_20);
        } else {
            nativeAdView.getCallToActionButton().setBackgroundResource(R.drawable.rounded_5);
        }
        // DrawableCompat.wrap may return a new wrapper, which is why the tinted drawable is set
        // back as the background after tinting.
        Drawable buttonBackground = DrawableCompat.wrap(nativeAdView.getCallToActionButton().getBackground());
        if (AdsConfig.getAdsResponse().buttonColor == null || AdsConfig.getAdsResponse().buttonColor.equals("0")) {
            DrawableTints.tintWithColorRes(activity, R.color.adsbuttonColor, buttonBackground);
        } else {
            DrawableCompat.setTint(buttonBackground, Color.parseColor(AdsConfig.getAdsResponse().buttonColor));
        }
        nativeAdView.getCallToActionButton().setBackground(buttonBackground);
        // Stored last, so a reader that finds a non-null view gets a fully styled one.
        NativeAdManager2.maxNativeView = nativeAdView;
    }
}
