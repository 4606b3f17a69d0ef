/*
 * Styles views exactly as LoadedMaxNativeAdListener does, but it writes ExtraNativeAdManager's
 * maxNativeAd and maxNativeAdState instead of NativeAdLoader's fields. On success the state
 * becomes 2 first, the view is styled from AdsConfig with theme colours as defaults, and then it
 * is stored before refreshAdLayouts runs. On failure the ad and state are cleared before requestAd
 * is called, and no check like NativeAdLoader's pendingFlag limits how often that happens.
 */
package app.ads;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import ads.helper.AdsConfig;

/**
 * Styles a loaded AppLovin MAX native ad with colours from the remote config and publishes it to
 * ExtraNativeAdManager.
 */
public class StyledMaxNativeAdListener extends MaxNativeAdListener {
    public final Activity activity;

    public StyledMaxNativeAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {
    }

    @Override
    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
        ExtraNativeAdManager.maxNativeAd = null;
        // Both fields are cleared before requestAd, so nothing stale is left stored while it runs.
        ExtraNativeAdManager.maxNativeAdState = 0;
        // A failed load asks ExtraNativeAdManager for a new ad straight away.
        ExtraNativeAdManager.requestAd(activity);
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
        // The state is set to 2 before styling, while the view itself is stored only at the end.
        ExtraNativeAdManager.maxNativeAdState = 2;

        // Background colour comes from the remote config, "0" or missing means the theme colour.
        if (AdsConfig.getAdsResponse().nativeBgColor == null || AdsConfig.getAdsResponse().nativeBgColor.equals("0"))
        {
            nativeAdView.getMainView().setBackgroundColor(activity.getResources().getColor(R.color.adsbgColor));
        }
        else
        {
            // AdsConfig keeps only colours that Color.parseColor reads, such as "#RRGGBB".
            nativeAdView.getMainView().setBackgroundColor(Color.parseColor(AdsConfig.getAdsResponse().nativeBgColor));
        }


        // Adds 18 pixels of bottom padding; setPadding takes pixels.
        nativeAdView.setPadding(0, 0, 0, 18);
        nativeAdView.getAdvertiserTextView().setTextColor(activity.getResources().getColor(R.color.fgTextColor));
        nativeAdView.getBodyTextView().setTextColor(activity.getResources().getColor(R.color.fgTextColor));
        nativeAdView.getTitleTextView().setTextColor(activity.getResources().getColor(R.color.fgTextColor));

        // A bare number in setTextSize is read as sp, giving a 19sp bold label in the theme button
        // text colour.
        nativeAdView.getCallToActionButton().setTextSize(19);
        nativeAdView.getCallToActionButton().setTypeface(Typeface.DEFAULT_BOLD);
        nativeAdView.getCallToActionButton().setTextColor(activity.getResources().getColor(R.color.adsbuttonTextColor));


        // Only a real override replaces the text; null or "0" keeps the ad's own call to action.
        if (AdsConfig.getAdsResponse().buttonText != null && !AdsConfig.getAdsResponse().buttonText.equals("0"))
        {
            nativeAdView.getCallToActionButton().setText(AdsConfig.getAdsResponse().buttonText);
        }



        // Any non-zero roundedButton, such as 1, picks btn_rounded_20, and 0 picks rounded_5. The
        // shape must be set before the wrap below reads getBackground.
        if (AdsConfig.getAdsResponse() != null  && (AdsConfig.getAdsResponse().roundedButton != 0))
            {
                nativeAdView.getCallToActionButton().setBackgroundResource(R.drawable.btn_rounded_20);
            }
            else
            {
                nativeAdView.getCallToActionButton().setBackgroundResource(R.drawable.rounded_5);
            }




        // wrap may hand back a new drawable, which is why it is set back on the button after
        // tinting.
        Drawable buttonBackground = androidx.core.graphics.drawable.DrawableCompat.wrap(nativeAdView.getCallToActionButton().getBackground());

        if (AdsConfig.getAdsResponse().buttonColor == null || AdsConfig.getAdsResponse().buttonColor.equals("0"))
        {
            DrawableTints.tintWithColorRes(activity, R.color.adsbuttonColor, buttonBackground);
        }
        else
        {
            // Same parse rule as the background.
            androidx.core.graphics.drawable.DrawableCompat.setTint( buttonBackground, Color.parseColor(AdsConfig.getAdsResponse().buttonColor));
        }

        nativeAdView.getCallToActionButton().setBackground(buttonBackground);

        // The view is published only once styling is done, and refreshAdLayouts is called after
        // the assignment, so it runs with the new view in place.
        ExtraNativeAdManager.maxNativeAd = nativeAdView;
        ExtraNativeAdManager.refreshAdLayouts();
    }
}
