package app.nativeads;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.graphics.drawable.DrawableCompat;

import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import ads.helper.AdIdRotator;
import ads.helper.AdUtils;
import ads.helper.AdsConfig;
import ads.helper.FailedAdsRegistry;

import app.ads.DrawableTints;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages native ads from various providers (Google, Facebook, Max) and renders them in specified slots.
 */
public class NativeAdManager {
    // Static variables to store ad-related states and data
    public static String fallbackPending = "0";
    /**
     * Selects the provider: "g", a type containing "gs", "f", "fs" or "a"; anything else only
     * renders.
     */
    public static String adType = "0";
    /**
     * Given in dp and converted to pixels by renderAdSlots; the Max slot height is derived from
     * it.
     */
    public static Integer adHeight = 120;
    /**
     * Number of slots named adsLayout1 to adsLayoutN that renderAdSlots fills from one loaded ad.
     */
    public static Integer slotCount = 1;
    /**
     * Must be set before renderAdSlots runs, because that method reads views only through this
     * field.
     */
    public static Activity activity = null;
    public static Object maxAdView = null;
    /**
     * Provider states share one scheme: 0 idle, 1 request in flight, 2 loaded and waiting to be
     * shown.
     */
    public static int maxAdState = 0;
    public static Object facebookAd = null;
    public static int facebookAdState = 0;
    public static Object googleAd = null;
    public static int googleAdState = 0;
    public static Object googleSecondaryAd = null;
    public static int googleSecondaryAdState = 0;
    /**
     * Chooses the small layouts; Max ads are never shown while this is true.
     */
    public static boolean useSmallLayout = false;

    // Switches to the fallback ad type and loads it when the flag is set, otherwise renders the slots
    public static void requestAd(Activity activity) {
        // The flag is consumed here, so each failure chain falls back at most once per time it is
        // set.
        if (fallbackPending.equals("1")) {
            fallbackPending = "0";
            // The failed type is replaced by the fallback type from the registry before the load.
            adType = FailedAdsRegistry.getNativeFailAdId(adType);
            loadAdByType(activity);
        } else {
            renderAdSlots();
        }
    }

    // Method to load an ad based on the specified type
    public static void loadAdByType(Activity activity) {
        // Checked with equals, so only the exact value "g" reaches this branch; "gs" goes to the
        // next one.
        if (adType.equals("g")) {
            // Load Google native ad
            if (AdUtils.isMobileAdsReady) {
                // The loader is built with the primary Google native unit; the secondary branch
                // uses a rotated unit instead.
                AdLoader.Builder adLoaderImpl = new AdLoader.Builder(activity, "ca-app-pub-3940256099942544/2247696110");


                // Set the native ad load listener
                OnNativeAdLoadedListener nativeCallback = new GoogleNativeLoadListener();
                adLoaderImpl.forNativeAd(nativeCallback);

                // Set native ad options
                // Sets the first option on the video options builder before it is built; only the
                // primary Google ad passes video options.
                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                adLoaderImpl.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());

                // Set the ad listener for handling failures
                AdListener adLoadErrorCallback = new GoogleNativeFailListener(activity);
                adLoaderImpl.withAdListener(adLoadErrorCallback);

                AdLoader adLoader = adLoaderImpl.build();
                // Only an idle state starts a request; an in-flight or loaded ad just re-renders,
                // avoiding duplicate loads.
                if (googleAdState == 0) {
                    googleAdState = 1;
                    adLoader.loadAd(new AdRequest.Builder().build());
                } else {
                    renderAdSlots();
                }



            }else {
                // Without a ready Mobile Ads SDK the primary ad is dropped, so the slots collapse
                // or show another provider.
                googleAd = null;
                renderAdSlots();
            }
        }else if (adType.contains("gs")) {
            // Load secondary Google native ad
            String adUnit = AdIdRotator.getNativeUnitId(adType);

            if (AdUtils.isMobileAdsReady) {
                AdLoader.Builder adLoaderImpl = new AdLoader.Builder(activity, adUnit);


                // Set the secondary native ad load listener
                OnNativeAdLoadedListener nativeCallback = new GoogleSecondaryNativeLoadListener();
                adLoaderImpl.forNativeAd(nativeCallback);


                // Set the ad listener for handling failures
                AdListener adLoadErrorCallback = new GoogleSecondaryNativeFailListener(activity);
                adLoaderImpl.withAdListener(adLoadErrorCallback);

                // Set native ad options
                // Unlike the primary ad, no video options are passed here.
                adLoaderImpl.withNativeAdOptions(new NativeAdOptions.Builder().build());

                AdLoader adLoader = adLoaderImpl.build();
                // Same idle-only guard as the primary ad, kept in its own state field.
                if (googleSecondaryAdState == 0) {
                    googleSecondaryAdState = 1;
                    adLoader.loadAd(new AdRequest.Builder().build());
                } else {
                    renderAdSlots();
                }



            }else {
                // The state is reset too, so a later call after the SDK becomes ready can start a
                // new load.
                googleSecondaryAd = null;
                googleSecondaryAdState = 0;
                renderAdSlots();
            }



        }else if (adType.equals("f")) {
            // Load Facebook native ad
            loadFacebookAd(activity, "IMG_16_9_LINK#YOUR_PLACEMENT_ID");
        }else if (adType.equals("fs")) {
            // Load Facebook native ad
            loadFacebookAd(activity, AdUtils.facebookNativePlacementId);
        } else if (adType.equals("a")) {
            // Load Max native ad
            if (AdUtils.isAppLovinReady) {
                // Each call builds a new loader, but it loads only when the Max state is idle.
                MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader("YOUR_MAX_NATIVE_AD_UNIT_ID", activity);
                MaxNativeAdListener nativeAdListener = new MaxNativeAdLoadedListener(activity);
                nativeAdLoader.setNativeAdListener(nativeAdListener);

                if (maxAdState == 0) {
                    maxAdState = 1;
                    nativeAdLoader.loadAd();
                } else {
                    renderAdSlots();
                }
            }else {
                // Without AppLovin ready the Max view is dropped and its state reset to idle.
                maxAdView = null;
                maxAdState = 0;
                renderAdSlots();
            }
        } else {
            // Handle other ad types
            renderAdSlots();
        }
    }

    /**
     * Loads a native ad using the Facebook Audience Network.
     *
     * @param activity The activity from which the ad request is made.
     * @param adUnit The placement ID for the Facebook ad.
     */
    public static void loadFacebookAd(final Activity activity, String adUnit) {

        // The ad object is built on every call even when no load is started.
        NativeAdBase nativeAd = new NativeAd(activity, adUnit);

        // Callbacks write into the shared static fields, so the newest load or failure wins.
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Called when media (such as images and videos) from the ad has been downloaded.
            }


            @Override
            public void onError(Ad ad, AdError adError) {
                // Called when the ad fails to load.
                facebookAd = null;
                facebookAdState = 0;
                adError.getErrorMessage();
                // With the state reset to 0, a fallback type switch or the next call can start a
                // new load.
                requestAd(activity); // Request another ad on error.
            }


            @Override
            public void onAdLoaded(Ad ad) {
                // Called when the ad is successfully loaded.
                facebookAd = ad; // Assign the loaded ad to a global variable.
                facebookAdState = 2; // Update the ad state.
                // State 2 is set first, because renderAdSlots shows the Facebook ad only in that
                // state.
                renderAdSlots(); // Render the ad in the designated ad slots.
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Called when the user clicks on the ad.
            }


            @Override
            public void onLoggingImpression(Ad ad) {
                // Called when an impression is logged for the ad.
            }
        };

        // Start a load only when no Facebook ad request is pending or loaded.
        if (facebookAdState == 0) {
            facebookAdState = 1; // Update the ad state to loading.
            nativeAd.loadAd(
                    nativeAd.buildLoadAdConfig()
                            .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                            .withAdListener(nativeAdListener)
                            .build()
            );
        } else {
            renderAdSlots(); // Render the ad slots instead.
        }
    }


    /**
     * Binds native ad data to the native ad view.
     *
     * @param activity         The activity in which the native ad is displayed.
     * @param nativeAdData     The native ad data to bind to the view.
     * @param adView           The native ad view to bind the data to.
     * @param useSmallSize     Indicates whether to use a smaller size for the ad.
     */
    public static void bindNativeAdView(Activity activity, com.google.android.gms.ads.nativead.NativeAd nativeAdData, NativeAdView adView, boolean useSmallSize) {
        // A configured colour of "0" means use the app's default ad background.
        if (AdsConfig.getAdsResponse().backgroundColor == null || AdsConfig.getAdsResponse().backgroundColor.equals("0")) {
            adView.setBackgroundColor(activity.getResources().getColor(R.color.adsbgColor));
        } else {
            // Any other value goes to Color.parseColor; AdsConfig keeps only colours it can read.
            adView.setBackgroundColor(Color.parseColor(AdsConfig.getAdsResponse().backgroundColor));
        }

        // Associate the ad view's views with the native ad's assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAdData.getHeadline());

        // The small layout has no media view, so media content is bound only for the full layout.
        if(!useSmallSize) {
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            adView.getMediaView().setMediaContent(nativeAdData.getMediaContent());
        }

        if (nativeAdData.getBody() == null) {
            // INVISIBLE keeps the body's space so the layout does not shift when the text is
            // missing.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAdData.getBody());
        }
        if (nativeAdData.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            // A configured text of "0" keeps the ad's own call-to-action text.
            if (AdsConfig.getAdsResponse().ctaText == null || AdsConfig.getAdsResponse().ctaText.equals("0")) {
                ((Button) adView.getCallToActionView()).setText(nativeAdData.getCallToAction());
            } else {
                ((Button) adView.getCallToActionView()).setText(AdsConfig.getAdsResponse().ctaText);
            }

            // buttonStyle 0 selects the rounded_5 background; any other value selects
            // btn_rounded_20.
            if (AdsConfig.getAdsResponse() == null || AdsConfig.getAdsResponse().buttonStyle.intValue() == 0) {
                adView.getCallToActionView().setBackgroundResource(R.drawable.rounded_5);
            } else {
                adView.getCallToActionView().setBackgroundResource(R.drawable.btn_rounded_20);
            }

            // The background is wrapped before tinting so the tint applies to the drawable that is
            // set back on the button.
            Drawable buttonDrawable = DrawableCompat.wrap(adView.getCallToActionView().getBackground());
            if (AdsConfig.getAdsResponse().ctaColor == null || AdsConfig.getAdsResponse().ctaColor.equals("0")) {
                DrawableTints.tintWithColorRes(activity, R.color.adsbuttonColor, buttonDrawable);
            } else {
                DrawableCompat.setTint(buttonDrawable, Color.parseColor(AdsConfig.getAdsResponse().ctaColor));
            }
            adView.getCallToActionView().setBackground(buttonDrawable);
        }

        if (nativeAdData.getIcon() == null) {
            // The icon uses GONE, unlike the text views, so its space is removed when there is no
            // icon.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdData.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAdData.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAdData.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Register the native ad with the ad view.
        adView.setNativeAd(nativeAdData);

        // Attach an empty video lifecycle callback when the controller reports true.
        VideoController vc = nativeAdData.getMediaContent().getVideoController();

        // The callback is attached only when the ad has video content.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                }
            });
        }
    }

    /**
     * Renders native ads in multiple ad slots on the given activity.
     */
    public static void renderAdSlots() {
        // Converts the stored dp value to pixels for this pass; the field keeps the dp value.
        int adHeightPx = AdUtils.dpToPx(activity, adHeight);
        for (int i = 0; i < slotCount; i++) {
            // Slots are looked up by name, from adsLayout1 to adsLayout{slotCount}.
            int adSlotId = activity.getResources().getIdentifier("adsLayout" + (i + 1), "id", activity.getPackageName());
            LinearLayout adsLayout = activity.findViewById(adSlotId);

            // A missing slot stops the whole loop, so slots after the first missing one are never
            // filled.
            if(adsLayout == null) { return; }
            adsLayout.setVisibility(View.VISIBLE);
            // Each provider is shown only when its ad exists, its state is 2 and adType matches.
            if ((googleAd != null && googleAdState == 2 && adType.equals("g"))) {
                NativeAdView adView;
                if (useSmallLayout) {
                    adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_small, null);
                } else {
                    adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                }
                com.google.android.gms.ads.nativead.NativeAd nativeAdData = (com.google.android.gms.ads.nativead.NativeAd) googleAd;
                bindNativeAdView(activity, nativeAdData, adView, useSmallLayout);
                // Old content is cleared so each slot holds exactly one ad view.
                adsLayout.removeAllViews();
                adsLayout.addView(adView);
                // The same ad fills every slot; the state goes back to 0 only after the last slot,
                // so the next load can start.
                if (i >= slotCount - 1) {
                    NativeAdManager.googleAdState = 0;
                }
            } else if ((googleSecondaryAd != null && googleSecondaryAdState == 2 && adType.contains("gs"))) {
                NativeAdView adView;
                if (useSmallLayout) {
                    adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_small, null);
                } else {
                    adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                }
                com.google.android.gms.ads.nativead.NativeAd nativeAdData = (com.google.android.gms.ads.nativead.NativeAd) googleSecondaryAd;
                bindNativeAdView(activity, nativeAdData, adView, useSmallLayout);
                adsLayout.removeAllViews();
                adsLayout.addView(adView);
                if (i >= slotCount - 1) {
                    NativeAdManager.googleSecondaryAdState = 0;
                }
            } else if ((facebookAd instanceof Ad) && (facebookAdState == 2) && (adType.equals("fs") || adType.equals("f"))) {
                NativeAdLayout adView;
                if (useSmallLayout) {
                    adView = (NativeAdLayout) activity.getLayoutInflater().inflate(R.layout.facebook_native_ad_small, null);
                } else {
                    adView = (NativeAdLayout) activity.getLayoutInflater().inflate(R.layout.facebook_native_ad, null);
                }

                com.facebook.ads.NativeAd nativeAd = (NativeAd) facebookAd;
                // The ad is unregistered before binding, because the same ad object is registered
                // again for each slot.
                nativeAd.unregisterView();

                if (AdsConfig.getAdsResponse().backgroundColor == null || AdsConfig.getAdsResponse().backgroundColor.equals("0")) {
                    adView.setBackgroundColor(activity.getResources().getColor(R.color.adsbgColor));
                } else {
                    adView.setBackgroundColor(Color.parseColor(AdsConfig.getAdsResponse().backgroundColor));
                }

                LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_native_container);
                AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, adView);
                adChoicesContainer.removeAllViews();
                // The AdOptionsView is inserted at index 0, first in its container.
                adChoicesContainer.addView(adOptionsView, 0);

                // Find the ad asset views.
                com.facebook.ads.MediaView iconView = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                com.facebook.ads.MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                nativeAdMedia.requestFocus();
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                AppCompatButton nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdCallToAction.setVisibility(
                        nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                if (AdsConfig.getAdsResponse().ctaText == null || AdsConfig.getAdsResponse().ctaText.equals("0")) {
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                } else {
                    nativeAdCallToAction.setText(AdsConfig.getAdsResponse().ctaText);
                }

                if (AdsConfig.getAdsResponse() == null || AdsConfig.getAdsResponse().buttonStyle.intValue() == 0) {
                    nativeAdCallToAction.setBackgroundResource(R.drawable.rounded_5);
                } else {
                    nativeAdCallToAction.setBackgroundResource(R.drawable.btn_rounded_20);
                }

                Drawable buttonDrawable = DrawableCompat.wrap(nativeAdCallToAction.getBackground());
                if (AdsConfig.getAdsResponse().ctaColor == null || AdsConfig.getAdsResponse().ctaColor.equals("0")) {
                    DrawableTints.tintWithColorRes(activity, R.color.adsbuttonColor, buttonDrawable);
                } else {
                    DrawableCompat.setTint(buttonDrawable, Color.parseColor(AdsConfig.getAdsResponse().ctaColor));
                }

                nativeAdCallToAction.setBackground(buttonDrawable);

                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // Only the title, button and media are clickable; the body and label are not.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                clickableViews.add(nativeAdMedia);
                nativeAd.registerViewForInteraction(adView, nativeAdMedia, iconView, clickableViews);

                adsLayout.removeAllViews();
                adsLayout.addView(adView);
                if (i >= slotCount - 1) {
                    facebookAdState = 0;
                }
            } else if ((maxAdView instanceof MaxNativeAdView) && (maxAdState == 2) && (useSmallLayout == false) && (adType.equals("a"))) {
                ViewGroup.LayoutParams layoutParams = adsLayout.getLayoutParams();
                // Adds 400 px to the converted height, e.g. 120 dp at density 2 gives 240 + 400 =
                // 640 px.
                float height = adHeightPx + 400;
                layoutParams.height = (int) height;
                adsLayout.removeAllViews();
                adsLayout.addView((MaxNativeAdView) maxAdView);
                // Reset right after the first use, so later slots fall through to the hidden
                // branch.
                maxAdState = 0;
            } else {
                // Handle the case where the ad is not available or not applicable.
                adsLayout.setVisibility(View.GONE);
            }
            // The placeholder image is hidden once any provider holds an ad, even if it was not
            // shown this pass.
            ImageView adHideImg = activity.findViewById(activity.getResources().getIdentifier("ivHideImage", "id", activity.getPackageName()));
            if ((googleAd != null || googleSecondaryAd != null || facebookAd instanceof Ad || maxAdView instanceof MaxNativeAdView) && adHideImg != null) {
                adHideImg.setVisibility(View.GONE);
            }
        }
    }
}
