/*
 * Receives AppLovin MAX native ad callbacks for NativeAdLoader's "a" source. A failure clears
 * maxAdView, resets maxLoadState to 0 and calls retryPendingLoad, which falls back only while a
 * prepareLoad request is still pending. A success sets the state to 2 and restyles the ad view
 * from the AdsConfig response, with theme colours as defaults. Only then is the view stored in
 * maxAdView.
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

public class LoadedMaxNativeAdListener extends MaxNativeAdListener {
    public final Activity activity;

    public LoadedMaxNativeAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {
    }

    @Override
    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
        NativeAdLoader.maxAdView = null;
        // State 0 lets the next loadNativeAd call start a fresh MAX request, since it only loads
        // from 0.
        NativeAdLoader.maxLoadState = 0;
        NativeAdLoader.retryPendingLoad(activity);
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
        NativeAdLoader.maxLoadState = 2;

        // Background colour comes from the remote config, "0" or missing means the theme colour.
        if (AdsConfig.getAdsResponse().nativeBgColor == null || AdsConfig.getAdsResponse().nativeBgColor.equals("0"))
        {
            nativeAdView.getMainView().setBackgroundColor(activity.getResources().getColor(R.color.adsbgColor));
        }
        else
        {
            // AdsConfig keeps only colours that Color.parseColor reads.
            nativeAdView.getMainView().setBackgroundColor(Color.parseColor(AdsConfig.getAdsResponse().nativeBgColor));
        }



        // Adds 18 pixels of bottom padding; setPadding takes pixels, not dp.
        nativeAdView.setPadding(0, 0, 0, 18);
        nativeAdView.getAdvertiserTextView().setTextColor(activity.getResources().getColor(R.color.fgTextColor));
        nativeAdView.getBodyTextView().setTextColor(activity.getResources().getColor(R.color.fgTextColor));
        nativeAdView.getTitleTextView().setTextColor(activity.getResources().getColor(R.color.fgTextColor));

        // A bare number in setTextSize is read as sp, so the label is 19sp.
        nativeAdView.getCallToActionButton().setTextSize(19);
        nativeAdView.getCallToActionButton().setTypeface(Typeface.DEFAULT_BOLD);
        nativeAdView.getCallToActionButton().setTextColor(activity.getResources().getColor(R.color.adsbuttonTextColor));


        // With no override, or the value "0", the button keeps the call-to-action text the SDK set
        // from the ad.
        if (AdsConfig.getAdsResponse().buttonText != null && !AdsConfig.getAdsResponse().buttonText.equals("0"))
        {
            nativeAdView.getCallToActionButton().setText(AdsConfig.getAdsResponse().buttonText);
        }


        // Any non-zero roundedButton, such as 1, picks btn_rounded_20, and 0 picks rounded_5. The
        // shape must be set before the wrap below reads getBackground, so the tint lands on it.
        if (AdsConfig.getAdsResponse() != null  && (AdsConfig.getAdsResponse().roundedButton != 0))
            {
                nativeAdView.getCallToActionButton().setBackgroundResource(R.drawable.btn_rounded_20);
            }
            else
            {
                nativeAdView.getCallToActionButton().setBackgroundResource(R.drawable.rounded_5);
            }


        // wrap may return a new wrapper drawable, so the tinted result has to be set back on the
        // button further down.
        Drawable buttonBackground = androidx.core.graphics.drawable.DrawableCompat.wrap(nativeAdView.getCallToActionButton().getBackground());

        if (AdsConfig.getAdsResponse().buttonColor == null || AdsConfig.getAdsResponse().buttonColor.equals("0"))
        {
            DrawableTints.tintWithColorRes(activity, R.color.adsbuttonColor, buttonBackground);
        }
        else
        {
            androidx.core.graphics.drawable.DrawableCompat.setTint( buttonBackground, Color.parseColor(AdsConfig.getAdsResponse().buttonColor));
        }

        nativeAdView.getCallToActionButton().setBackground(buttonBackground);


        // Stored last, after all styling, so maxAdView only ever receives the finished view.
        NativeAdLoader.maxAdView = nativeAdView;
    }
}
