/*
 * Receives AppLovin MAX native ad callbacks for one activity: a failure resets
 * NativeAdManager.maxLoadState and tries the pending fallback network, and a successful load sets
 * the state to 2 and styles the rendered view from the AdsConfig response, using colour and
 * drawable resources where a value is missing or "0".
 */
package app.ads2;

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

import app.ads.DrawableTints;

public class NativeAdViewBinder extends MaxNativeAdListener {
    /**
     * Used for resource lookups and passed to applyPendingRefresh so that a fallback load has an
     * activity.
     */
    public final Activity activity;
    public NativeAdViewBinder(Activity activity){
        this.activity=activity;
    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {
    }

    @Override
    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
        // Native ad load failed
        NativeAdManager.maxLoadState = 0;
        NativeAdManager.applyPendingRefresh(activity);
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
        NativeAdManager.maxLoadState = 2;
        // A configured value of "0" means unset and uses the resource colour; AdsConfig turns a
        // colour that Color.parseColor can't read into "0".
        if(AdsConfig.getAdsResponse().nativeBgColor != null && (!AdsConfig.getAdsResponse().nativeBgColor.equals("0"))) nativeAdView.getMainView().setBackgroundColor(Color.parseColor(AdsConfig.getAdsResponse().nativeBgColor));else nativeAdView.getMainView().setBackgroundColor(activity.getResources().getColor(R.color.adsbgColor));


        nativeAdView.getAdvertiserTextView().setTextColor(activity.getResources().getColor(R.color.fgTextColor));
        nativeAdView.getBodyTextView().setTextColor(activity.getResources().getColor(R.color.fgTextColor));
        nativeAdView.getTitleTextView().setTextColor(activity.getResources().getColor(R.color.fgTextColor));
        // setTextSize with a single argument uses scaled pixels, so the button text is 19sp.
        nativeAdView.getCallToActionButton().setTextSize(19);
        nativeAdView.getCallToActionButton().setTypeface(Typeface.DEFAULT_BOLD);
        nativeAdView.getCallToActionButton().setTextColor(activity.getResources().getColor(R.color.adsbuttonTextColor));

        // Without a configured text, the button keeps the text it already has.
        if(AdsConfig.getAdsResponse().nativeButtonText != null && (!AdsConfig.getAdsResponse().nativeButtonText.equals("0"))) nativeAdView.getCallToActionButton().setText(AdsConfig.getAdsResponse().nativeButtonText);

        // Any nonzero nativeButtonStyle picks btn_rounded_20; zero picks rounded_5.
        if(AdsConfig.getAdsResponse() != null && AdsConfig.getAdsResponse().nativeButtonStyle != 0) nativeAdView.getCallToActionButton().setBackgroundResource(R.drawable.btn_rounded_20);else nativeAdView.getCallToActionButton().setBackgroundResource(R.drawable.rounded_5);

        // The background is wrapped after setBackgroundResource so the tint applies to the
        // drawable just chosen, and the wrapped drawable is set back at the end because
        // DrawableCompat.wrap may return a different object from the one the view holds.
        Drawable wrappedDrawable =

         androidx.core.graphics.drawable.DrawableCompat.wrap(nativeAdView.getCallToActionButton().getBackground());
        if((AdsConfig.getAdsResponse().nativeButtonColor != null) && (!AdsConfig.getAdsResponse().nativeButtonColor.equals("0"))) androidx.core.graphics.drawable.DrawableCompat.setTint(wrappedDrawable,Color.parseColor(AdsConfig.getAdsResponse().nativeButtonColor)); else DrawableTints.tintWithColorRes(activity,R.color.adsbuttonColor,wrappedDrawable);

        nativeAdView.getCallToActionButton().setBackground(wrappedDrawable);

    }

}
