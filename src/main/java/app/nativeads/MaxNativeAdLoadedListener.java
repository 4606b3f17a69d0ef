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
 * Listener for handling the loading of native ads from the AppLovin Max SDK.
 */
public class MaxNativeAdLoadedListener extends MaxNativeAdListener {
    /**
     * Used to resolve colours and to retry the request in the same activity.
     */
    public final Activity activity;

    /**
     * Constructor for the listener.
     *
     * @param activity The activity in which the native ad is loaded.
     */
    public MaxNativeAdLoadedListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * Called when the native ad is clicked.
     *
     * @param ad The AppLovin Max ad object.
     */
    @Override
    public void onNativeAdClicked(final MaxAd ad) {
    }

    /**
     * Called when a native ad failed to load.
     *
     * @param adUnitIdentifier The ad unit identifier.
     * @param error            The error that occurred.
     */
    @Override
    public void onNativeAdLoadFailed(final String adUnitIdentifier, final MaxError error) {
        // Clear the Max ad and request the next one.
        NativeAdManager.maxAdView = null;
        // The state is reset before requestAd, so a fallback to Max can start a new load.
        NativeAdManager.maxAdState = 0;
        NativeAdManager.requestAd(activity);
    }

    /**
     * Called when a native ad is successfully loaded.
     *
     * @param maxNativeAdView The MaxNativeAdView containing the loaded ad.
     * @param ad              The AppLovin Max ad object.
     */
    @Override
    public void onNativeAdLoaded(final MaxNativeAdView maxNativeAdView, final MaxAd ad) {
        // State 2 marks the ad as ready; renderAdSlots shows it only after the view is stored
        // below.
        NativeAdManager.maxAdState = 2;
        if (AdsConfig.getAdsResponse().backgroundColor == null || AdsConfig.getAdsResponse().backgroundColor.equals("0")) {
            maxNativeAdView.getMainView().setBackgroundColor(activity.getResources().getColor(R.color.adsbgColor));
        } else {
            maxNativeAdView.getMainView().setBackgroundColor(Color.parseColor(AdsConfig.getAdsResponse().backgroundColor));
        }

        // Adds 18 px of bottom padding under the ad content.
        maxNativeAdView.setPadding(0, 0, 0, 18);
        maxNativeAdView.getAdvertiserTextView().setTextColor(activity.getResources().getColor(R.color.fgTextColor));
        maxNativeAdView.getBodyTextView().setTextColor(activity.getResources().getColor(R.color.fgTextColor));
        maxNativeAdView.getTitleTextView().setTextColor(activity.getResources().getColor(R.color.fgTextColor));
        // The call-to-action text is set to size 19 and bold.
        maxNativeAdView.getCallToActionButton().setTextSize(19);
        maxNativeAdView.getCallToActionButton().setTypeface(Typeface.DEFAULT_BOLD);
        maxNativeAdView.getCallToActionButton().setTextColor(activity.getResources().getColor(R.color.adsbuttonTextColor));
        // The ad's own button text stays unless a configured text other than "0" is given.
        if (AdsConfig.getAdsResponse().ctaText != null && !AdsConfig.getAdsResponse().ctaText.equals("0")) {
            maxNativeAdView.getCallToActionButton().setText(AdsConfig.getAdsResponse().ctaText);
        }

        // The same button-style rule as the other providers: 0 selects rounded_5.
        if (AdsConfig.getAdsResponse() != null && AdsConfig.getAdsResponse().buttonStyle.intValue() != 0) {
            maxNativeAdView.getCallToActionButton().setBackgroundResource(R.drawable.btn_rounded_20);
        } else {
            maxNativeAdView.getCallToActionButton().setBackgroundResource(R.drawable.rounded_5);
        }

        // The background is wrapped before tinting so the tint is kept when it is set back.
        Drawable buttonDrawable = DrawableCompat.wrap(maxNativeAdView.getCallToActionButton().getBackground());
        if(AdsConfig.getAdsResponse().ctaColor == null || AdsConfig.getAdsResponse().ctaColor.equals("0")) {
            DrawableTints.tintWithColorRes(activity, R.color.adsbuttonColor, buttonDrawable);
        }else {
            DrawableCompat.setTint(buttonDrawable, Color.parseColor(AdsConfig.getAdsResponse().ctaColor));
        }

        maxNativeAdView.getCallToActionButton().setBackground(buttonDrawable);
        // The view is stored only after styling, so renderAdSlots always shows the styled view.
        NativeAdManager.maxAdView = maxNativeAdView;
        NativeAdManager.renderAdSlots();
    }
}
