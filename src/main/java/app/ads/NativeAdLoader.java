/*
 * Chooses and starts one native ad request across AdMob, Facebook and AppLovin MAX, and keeps the
 * results in shared static fields. prepareLoad checks connectivity and the remote config, puts a
 * source code into adSource, arms pendingFlag and calls loadNativeAd, which branches on that code.
 * Each network has its own load state and ad field, which the listener classes write. A failure
 * callback calls retryPendingLoad, which swaps adSource for a fallback and reloads once.
 * populateNativeAdView later binds a loaded AdMob ad into a NativeAdView and styles it from the
 * same config.
 */
package app.ads;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import ads.helper.AdIdRotator;
import ads.helper.AdUtils;
import ads.helper.AdsConfig;
import ads.helper.FailedAdsRegistry;

public class NativeAdLoader {

    /**
     * loadNativeAd branches on this code: "g", any string containing "gs", "f", "fs" or "a". The
     * initial "0" matches no branch, so nothing loads until prepareLoad sets it.
     */
    public static String adSource = "0";
    /**
     * Holds "1" while the current prepareLoad request may still take one fallback.
     */
    public static String pendingFlag = "0";
    /**
     * Load states are shared with the listeners: 0 means idle or failed, 1 a request in flight, 2
     * an ad stored. A request starts only from 0.
     */
    public static int maxLoadState;
    public static int admobLoadState;
    public static int facebookLoadState;
    public static int secondaryAdmobLoadState;
    /**
     * Loaded ads are typed as Object; each failure listener sets its network's field back to null.
     */
    public static Object maxAdView;
    public static Object admobAd;
    public static Object facebookAd;
    public static Object secondaryAdmobAd;

    // Falls back to the next ad source once when a pending load has failed.
    public static void retryPendingLoad(Activity activity)
    {
        // The flag is checked and cleared before reloading, so a failure of the fallback finds "0"
        // and stops. Each prepareLoad therefore falls back at most once.
        if(pendingFlag.equals("1"))
        {
            pendingFlag = "0";
            // The fallback code comes from FailedAdsRegistry, keyed by the source that just
            // failed.
            adSource = FailedAdsRegistry.getNativeFailAdId(adSource);
            loadNativeAd(activity);
        }
    }


    /**
     * Starts at most one request for the current adSource. A network whose state is 1 or 2 is left
     * alone, so an ad already stored is not replaced.
     */
    public static void loadNativeAd(Activity activity)
    {
        if (adSource.equals("g")) {
            if(AdUtils.isMobileAdsReady)
            {

                // The builder, listeners and options are built on every call, even when the state
                // check below skips the request.
                AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, "ca-app-pub-3940256099942544/2247696110");
                adLoaderBuilder.forNativeAd(new AdmobNativeAdLoadListener());
                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
                AdmobAdFailedListener failedListener = new AdmobAdFailedListener(activity);
                adLoaderBuilder.withAdListener(failedListener);
                AdLoader adLoader = adLoaderBuilder.build();
                if(admobLoadState == 0) {
                    admobLoadState = 1;
                    AdRequest adRequest = new AdRequest.Builder().build();

                    adLoader.loadAd(adRequest);
                }

            }
            else
            {
                // With the SDK not ready, no request is made and the stored primary ad is dropped.
                admobAd = null;
            }
        }
        else if(adSource.contains("gs")) {
            String secondaryAdmobId = AdIdRotator.getNativeUnitId(NativeAdLoader.adSource);
            if(AdUtils.isMobileAdsReady)
            {
                AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, secondaryAdmobId);
                adLoaderBuilder.forNativeAd(new SecondaryAdmobNativeAdLoadListener());
                SecondaryAdmobAdFailedListener failedListener = new SecondaryAdmobAdFailedListener(activity);
                adLoaderBuilder.withAdListener(failedListener);
                adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().build());
                AdLoader adLoader = adLoaderBuilder.build();
                if(secondaryAdmobLoadState == 0) {
                    secondaryAdmobLoadState = 1;
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adLoader.loadAd(adRequest);
                }

            }
            else
            {
                // Both the ad and its state are reset, so a later call can request once the SDK is
                // ready.
                secondaryAdmobAd = null;
                secondaryAdmobLoadState = 0;
            }
        }
        else if (adSource.equals("f"))
        {
            // "f" and "fs" share facebookAd and facebookLoadState, so a load in flight or an ad
            // stored by one blocks a request for the other.
            loadFacebookAd(activity, "IMG_16_9_LINK#YOUR_PLACEMENT_ID");
        }
        else if (adSource.equals("fs"))
        {
            String secondaryFacebookId = AdUtils.facebookNativePlacementId;
            loadFacebookAd(activity, secondaryFacebookId);
        }
        else if(adSource.equals("a"))
        {
            if(AdUtils.isAppLovinReady) {
                MaxNativeAdLoader maxNativeAdLoader = new MaxNativeAdLoader("YOUR_MAX_AD_UNIT_ID", activity);
                maxNativeAdLoader.setNativeAdListener(new LoadedMaxNativeAdListener(activity));
                if(maxLoadState == 0) {
                    maxLoadState = 1;
                    maxNativeAdLoader.loadAd();
                }
            }
            else
            {
                maxAdView = null;
                maxLoadState = 0;
            }
        }
    }

    /**
     * Requests a Facebook native ad for placementId with all media cached. The anonymous listener
     * writes the result back into the shared Facebook fields.
     */
    public static void loadFacebookAd(final Activity activity, String placementId)
    {

        NativeAdBase nativeAd = new NativeAd(activity, placementId);
        NativeAdListener facebookAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                facebookAd = null;
                facebookLoadState = 0;
                String adErrorMessage = adError.getErrorMessage();
                // As with the other networks' failure listeners, the pending fallback gets its one
                // chance here.
                retryPendingLoad(activity);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                facebookAd = ad;
                facebookLoadState = 2;
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        // The ad object and listener are created on each call, but only a call from state 0 sends
        // the request.
        if(facebookLoadState == 0) {
            facebookLoadState = 1;
            nativeAd.loadAd(
                    nativeAd.buildLoadAdConfig()
                            .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                            .withAdListener(facebookAdListener)
                            .build());
        }
    }

    /**
     * Starts a round only when the device is online, the config exists, nativeAdsEnabled is set
     * and non-zero, and AdIdRotator.nextIndexI() returns 0. In any other case no field of this
     * class changes.
     */
    public static void prepareLoad(Activity activity)
    {
        if(AdUtils.isConnected(activity)) {
            if(AdsConfig.getAdsResponse() != null && AdsConfig.getAdsResponse().nativeAdsEnabled != null && AdsConfig.getAdsResponse().nativeAdsEnabled!= 0) {
                if(AdIdRotator.nextIndexI() == 0) {
                    adSource = AdIdRotator.nextNativeAdType();
                    // The flag is armed before loading, so a failure callback from this request
                    // can fall back once.
                    pendingFlag = "1";
                    loadNativeAd(activity);
                }
            }
        }
    }


    /**
     * Binds a loaded AdMob native ad into nativeAdView, whose children must use the ids looked up
     * below; ad_media is needed only when toggle is false. The AdsConfig response must already be
     * loaded, because its fields are read directly.
     */
    public static void populateNativeAdView(Activity activity, com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView nativeAdView, boolean toggle) {

    if (AdsConfig.getAdsResponse().nativeBgColor == null || AdsConfig.getAdsResponse().nativeBgColor.equals("0"))
    {
        nativeAdView.setBackgroundColor(activity.getResources().getColor(R.color.adsbgColor));
    }
    else
    {
        nativeAdView.setBackgroundColor(Color.parseColor(AdsConfig.getAdsResponse().nativeBgColor));
    }


    // The asset views are registered before setNativeAd below, so the SDK knows which views belong
    // to the ad.
    nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        // When toggle is true, the media view is never looked up or filled.
        if (!toggle)
        {
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }
        // A missing body or call to action is hidden with INVISIBLE, which keeps its space. A
        // missing icon uses GONE further down and gives its space up.
        if (nativeAd.getBody() == null)
        {
        nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        }
        else 
        {
        nativeAdView.getBodyView().setVisibility(View.VISIBLE);
        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) 
        {
        nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } 
        else 
        {
        nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);

        // The config text replaces the ad's own call to action unless it is null or "0".
        if (AdsConfig.getAdsResponse().buttonText == null || AdsConfig.getAdsResponse().buttonText.equals("0"))
        {
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        else
        {
            ((Button) nativeAdView.getCallToActionView()).setText(AdsConfig.getAdsResponse().buttonText);
        }


        // This is the same shape rule as the MAX listeners: non-zero roundedButton picks
        // btn_rounded_20, and 0 picks rounded_5.
        if (AdsConfig.getAdsResponse() != null  && (AdsConfig.getAdsResponse().roundedButton != 0))
            {
                nativeAdView.getCallToActionView().setBackgroundResource(R.drawable.btn_rounded_20);
            }
            else
            {
                nativeAdView.getCallToActionView().setBackgroundResource(R.drawable.rounded_5);
            }

            // The freshly set shape is wrapped, tinted and set back as the background, so the tint
            // shows even when wrap returns a new drawable.
            Drawable buttonBackground = androidx.core.graphics.drawable.DrawableCompat.wrap(nativeAdView.getCallToActionView().getBackground());

            if (AdsConfig.getAdsResponse().buttonColor == null || AdsConfig.getAdsResponse().buttonColor.equals("0"))
            {
                DrawableTints.tintWithColorRes(activity, R.color.adsbuttonColor, buttonBackground);
            }
            else
            {
                // AdsConfig keeps only colours that Color.parseColor reads.
                androidx.core.graphics.drawable.DrawableCompat.setTint( buttonBackground, Color.parseColor(AdsConfig.getAdsResponse().buttonColor));
            }

            nativeAdView.getCallToActionView().setBackground(buttonBackground);


        }

        if (nativeAd.getIcon() == null) {
        nativeAdView.getIconView().setVisibility(View.GONE);
        } 
        else 
        {
        ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) 
        {
        nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } 
        else 
        {
        ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view is filled, so the ad is registered with the view in its
        // final state.
        nativeAdView.setNativeAd(nativeAd);
        // The video controller is read even when toggle skipped the media view.
        VideoController videoController = nativeAd.getMediaContent().getVideoController();

        // Registers empty video callbacks when the ad has video content.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                }
            });

        }

    }

}
