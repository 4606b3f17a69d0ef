/*
 * Loads one native ad at a time from the network picked by nativeAdType and shows it in the
 * current activity's numbered containers. All state is static and shared: each network has an
 * Object slot for its ad and an int state, where 0 means idle, 1 a request in flight and 2 an ad
 * loaded but not yet shown. loadAdForType starts a request only from state 0. The load callbacks
 * store the ad, set state 2 and call refreshAdLayouts, which fills each container and drops the
 * state back to 0. Failure callbacks clear the slot and call requestAd, and currentActivity must
 * be set before any path reaches refreshAdLayouts.
 */
package app.ads;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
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

import java.util.ArrayList;

public class ExtraNativeAdManager {
    /**
     * Only the string "1" arms the fallback in requestAd, and it is consumed on first use, so each
     * arming allows a single retry.
     */
    public static String fallbackPending = "0";
    /**
     * Network selector: "g", "f", "fs" and "a" must match exactly, while any value containing "gs"
     * picks the second Google path. refreshAdLayouts checks it too, so a stored ad of another type
     * is not shown.
     */
    public static String nativeAdType = "0";
    /**
     * Container height base in dp for the AppLovin branch; it is converted to pixels on each
     * refresh, and 400 raw pixels are added.
     */
    public static Integer adHeightDp = 120;
    /**
     * Number of containers, named extraAdsLayout1 through extraAdsLayoutN, that one refresh fills
     * with the same ad.
     */
    public static Integer extraAdsCount = 1;
    /**
     * Activity whose containers are filled and whose views are looked up; it can differ from the
     * activity handed to requestAd, which only feeds the loaders.
     */
    public static Activity currentActivity = null;
    /**
     * Holds the AppLovin ad; refreshAdLayouts shows it only when it is a MaxNativeAdView.
     */
    public static Object maxNativeAd = null;
    /**
     * Same 0/1/2 scheme as the other states, but the AppLovin display branch resets it on the
     * first container it fills.
     */
    public static int maxNativeAdState = 0;
    /**
     * Facebook ad as stored by onAdLoaded, shared by the "f" and "fs" types; it is shown only
     * while it is an Ad instance and its state is 2.
     */
    public static Object facebookNativeAd = null;
    public static int facebookNativeAdState = 0;
    /**
     * Google ad from the "g" request, cast back to the Google NativeAd type when shown.
     */
    public static Object gmsNativeAd = null;
    public static int gmsNativeAdState = 0;
    /**
     * Google ad from the "gs" request, kept apart from the "g" slot and tracked by
     * gmsNativeAdStateGs.
     */
    public static Object gmsNativeAdGs = null;
    public static int gmsNativeAdStateGs = 0;
    /**
     * When true, the Google and Facebook branches inflate the small layouts and the AppLovin
     * branch never runs, so its container is hidden.
     */
    public static boolean useSmallLayout = false;

    /**
     * Falls back only while fallbackPending is "1". It switches to "0" first, so a second failure
     * just refreshes the layouts instead of looping into more loads.
     */
    public static void requestAd(Activity activity) {
        if (fallbackPending.equals("1")) {
            fallbackPending = "0";
            // Takes the replacement type for the failed type from the registry.
            nativeAdType = FailedAdsRegistry.getNativeFailAdId(nativeAdType);
            // Loads with the new type; a type that matches no branch ends in a plain refresh.
            loadAdForType(activity);
        } else {
            // Without an armed fallback, a failed load only refreshes, and that hides every
            // container that has no ad in state 2.
            refreshAdLayouts();
        }
    }

    /**
     * Picks the network from nativeAdType: "g", anything containing "gs", "f", "fs" or "a". Any
     * other value only refreshes the layouts.
     */
    public static void loadAdForType(Activity activity) {
        PrimaryAdListener primaryAdListener;
        if (nativeAdType.equals("g")) {
            // AdUtils.isMobileAdsReady gates both Google paths; when it is false, no request is
            // made and the slot is cleared.
            if (AdUtils.isMobileAdsReady) {
                AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, "YOUR_NATIVE_AD_UNIT_ID");

                PrimaryAdLoadedCallback primaryAdLoadedCallback = new PrimaryAdLoadedCallback();

                adLoaderBuilder.forNativeAd(primaryAdLoadedCallback);



                VideoOptions options = new VideoOptions.Builder().setStartMuted(true).build();
                // Start-muted video options are applied only on the "g" path. The "gs" path
                // passes none.
                adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(options).build());
              
                primaryAdListener = new PrimaryAdListener(activity);

                adLoaderBuilder.withAdListener(primaryAdListener);

                AdLoader adLoader = adLoaderBuilder.build();


                // Guard against overlapping requests: a new load starts only from state 0. At
                // state 1 or 2 this only refreshes, so a state-2 ad left from an earlier load is
                // shown and its state drops to 0.
                if (gmsNativeAdState == 0) {
                    gmsNativeAdState = 1;
                    AdRequest request = new AdRequest.Builder().build();
                    adLoader.loadAd(request);
                } else {
                    refreshAdLayouts();
                }



            } else {
                gmsNativeAd = null;
                refreshAdLayouts();
            }
        } else if (nativeAdType.contains("gs")) {
            // The gs unit id comes from nativeAdType through the rotator.
            String adUnitId = AdIdRotator.getNativeUnitId(nativeAdType);
            if (AdUtils.isMobileAdsReady) {
                AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, adUnitId);

                SecondaryAdLoadedCallback secondaryAdLoadedCallback = new SecondaryAdLoadedCallback();
                adLoaderBuilder.forNativeAd(secondaryAdLoadedCallback);

                SecondaryAdListener secondaryAdListener = new SecondaryAdListener(activity);

                adLoaderBuilder.withAdListener(secondaryAdListener);
             
                adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().build());

                AdLoader adLoader = adLoaderBuilder.build();


                if (gmsNativeAdStateGs == 0) {
                    // Returns after starting the load, so nothing refreshes until a callback
                    // arrives; the "g" branch gets the same effect through its else.
                    gmsNativeAdStateGs = 1;
                    AdRequest request = new AdRequest.Builder().build();
                    adLoader.loadAd(request);
                    return;
                }
                
                refreshAdLayouts();
            } else {
                // Resets both slot and state, so the next call made with the SDK ready can load
                // again.
                gmsNativeAdGs = null;
                gmsNativeAdStateGs = 0;
                refreshAdLayouts();
            }
        } else if (nativeAdType.equals("f")) {
            // The "f" and "fs" types share one loader, slot and state and differ only in placement
            // id; "fs" reads its id from AdUtils.
            loadFacebookNativeAd(activity, "IMG_16_9_LINK#YOUR_PLACEMENT_ID");
        } else if (nativeAdType.equals("fs")) {
            loadFacebookNativeAd(activity, AdUtils.facebookNativePlacementId);
        } else if (nativeAdType.equals("a")) {
            if (AdUtils.isAppLovinReady) {
                MaxNativeAdLoader loader = new MaxNativeAdLoader("YOUR_MAX_AD_UNIT_ID", activity);

                // The AppLovin listener gets the activity; this class keeps no reference to the
                // loader.
                StyledMaxNativeAdListener listener = new StyledMaxNativeAdListener(activity);

                loader.setNativeAdListener(listener);

                // Same single-request guard as the Google paths.
                if (maxNativeAdState == 0) {
                    maxNativeAdState = 1;
                    loader.loadAd();
                } else {
                    refreshAdLayouts();
                }
            } else {
                maxNativeAd = null;
                maxNativeAdState = 0;
                refreshAdLayouts();
            }
        } else {
            // An unknown type loads nothing, and the refresh then hides each container, since
            // every display branch also checks the type.
            refreshAdLayouts();
        }
    }

    /**
     * Builds a Facebook NativeAd for placementId and starts it only from state 0; the listener's
     * callbacks store the result or hand the failure to requestAd.
     */
    public static void loadFacebookNativeAd(Activity activity, String placementId) {

        NativeAdBase nativeAdB = new NativeAd(activity, placementId);

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Stores the Ad given to the callback; refreshAdLayouts later casts it back to
                // NativeAd.
                ExtraNativeAdManager.facebookNativeAd = ad;

                ExtraNativeAdManager.facebookNativeAdState = 2;

                ExtraNativeAdManager.refreshAdLayouts();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                ExtraNativeAdManager.facebookNativeAd = null;

                ExtraNativeAdManager.facebookNativeAdState = 0;
                adError.getErrorMessage();

                // Hands off to requestAd, which switches type once when fallbackPending is "1" and
                // otherwise only refreshes.
                ExtraNativeAdManager.requestAd(activity);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        };

        // As with the other networks, a running request or a loaded ad not yet shown blocks a new
        // load, and only the layouts are refreshed.
        if (facebookNativeAdState == 0) {
            facebookNativeAdState = 1;
            // MediaCacheFlag.ALL asks the SDK to cache all of the ad's media, and the listener is
            // attached through the same load config.
            nativeAdB.loadAd(nativeAdB.buildLoadAdConfig().withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                    .withAdListener(nativeAdListener).build());
        } else {
            refreshAdLayouts();
        }
    }

    /**
     * Fills a Google native ad view. When smallLayout is true, no media view is bound.
     */
    public static void populateNativeAdView(Activity activity, com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd, NativeAdView unifiedNativeAdView, boolean smallLayout) {


        // A configured value of null or "0" means the color resource is used. Any other value goes
        // to Color.parseColor; AdsConfig keeps only colours it can parse.
        if (AdsConfig.getAdsResponse().backgroundColor == null || AdsConfig.getAdsResponse().backgroundColor.equals("0")) {
            unifiedNativeAdView.setBackgroundColor(activity.getResources().getColor(R.color.adsbgColor));
        } else {
            unifiedNativeAdView.setBackgroundColor(Color.parseColor(AdsConfig.getAdsResponse().backgroundColor));
        }

        // Registers each asset view with the ad view; both Google layouts must contain these ids,
        // and the headline cast below needs a TextView.
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());

        if (!smallLayout) {
            unifiedNativeAdView.setMediaView((MediaView) unifiedNativeAdView.findViewById(R.id.ad_media));

            // getMediaView returns the view set just above, so the media content is placed there.
            unifiedNativeAdView.getMediaView().setMediaContent(unifiedNativeAd.getMediaContent());

        }

        if (unifiedNativeAd.getBody() == null) {
            // INVISIBLE: the missing body keeps its space so the layout does not shift.
            unifiedNativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(unifiedNativeAd.getBody());
        }
        if (unifiedNativeAd.getCallToAction() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            // A configured buttonText replaces the ad's own call to action, while null or "0"
            // keeps the ad's text.
            if (AdsConfig.getAdsResponse().buttonText == null || AdsConfig.getAdsResponse().buttonText.equals("0")) {
                ((Button) unifiedNativeAdView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
            } else {
                ((Button) unifiedNativeAdView.getCallToActionView()).setText(AdsConfig.getAdsResponse().buttonText);
            }

            // A roundedButtons value of 0 picks rounded_5, and any other value picks
            // btn_rounded_20.
            if (AdsConfig.getAdsResponse() == null || AdsConfig.getAdsResponse().roundedButtons.intValue() == 0) {
                unifiedNativeAdView.getCallToActionView().setBackgroundResource(R.drawable.rounded_5);
            } else {
                unifiedNativeAdView.getCallToActionView().setBackgroundResource(R.drawable.btn_rounded_20);
            }

            // The background is wrapped for tinting and set back on the button at the end, so the
            // tint reaches what is drawn.
            Drawable unwrapped = androidx.core.graphics.drawable.DrawableCompat.wrap(unifiedNativeAdView.getCallToActionView().getBackground());
            // buttonColor follows the same null or "0" rule as backgroundColor: either the colour
            // resource or a parsed colour string.
            if (AdsConfig.getAdsResponse().buttonColor == null || AdsConfig.getAdsResponse().buttonColor.equals("0")) {
                DrawableTints.tintWithColorRes(activity, R.color.adsbuttonColor, unwrapped);
            } else {
                androidx.core.graphics.drawable.DrawableCompat.setTint(unwrapped, Color.parseColor(AdsConfig.getAdsResponse().buttonColor));
            }

            unifiedNativeAdView.getCallToActionView().setBackground(unwrapped);
        }

        if (unifiedNativeAd.getIcon() == null) {
            // GONE: a missing icon takes no space.
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (unifiedNativeAd.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // setNativeAd comes after every asset view has been set and filled, so the ad view picks
        // them all up.
        unifiedNativeAdView.setNativeAd(unifiedNativeAd);
        VideoController videoController = unifiedNativeAd.getMediaContent().getVideoController();
        // The video callback is registered only when the ad has video content.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                }
            });
        }
    }

    /**
     * For each container index, checks the four slots in a fixed order (g, gs, Facebook, AppLovin)
     * and shows the first one that is stored, in state 2 and of the current type. A container with
     * none of these is hidden. For the Google and Facebook slots the state returns to 0 after the
     * last container. A later refresh with no new load therefore hides the containers, while the
     * ad object stays in its slot.
     */
    public static void refreshAdLayouts() {

        Activity activity = currentActivity;
        // The stored dp value is converted for this pass only; the field keeps the dp value.
        int adHeightPx = AdUtils.dpToPx(activity, adHeightDp);

        for (int i = 0; i < extraAdsCount.intValue(); i++) {
            Activity activity2 = currentActivity;

            Resources resources = activity2.getResources();

            StringBuilder sb = new StringBuilder("extraAdsLayout");
            sb.append(i + 1);
            // getIdentifier looks the container up by name: index 0 gives extraAdsLayout1, and
            // index 1 gives extraAdsLayout2.
            LinearLayout linearLayout = (LinearLayout) activity2.findViewById(resources.getIdentifier(sb.toString(), "id", currentActivity.getPackageName()));

            if (linearLayout == null) {
                // Returns rather than continuing, so a missing container also skips every later
                // container and the ivHideImage step.
                return;
            }

            // Made visible up front; the final else hides it again when no ad qualifies.
            linearLayout.setVisibility(View.VISIBLE);
            // An ad is shown only if it was stored, its state is 2 and it belongs to the current
            // ad type.
            if (gmsNativeAd != null && gmsNativeAdState == 2 && nativeAdType.equals("g")) {

                View unifiedNativeAdView;
                if (useSmallLayout) {
                    unifiedNativeAdView = (NativeAdView) currentActivity.getLayoutInflater().inflate(R.layout.ad_unified_small, null);
                } else {
                    unifiedNativeAdView = (NativeAdView) currentActivity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                }
                populateNativeAdView(currentActivity, (com.google.android.gms.ads.nativead.NativeAd) gmsNativeAd, (NativeAdView) unifiedNativeAdView, useSmallLayout);
                linearLayout.removeAllViews();

                linearLayout.addView(unifiedNativeAdView);

                // Only the last index passes. With extraAdsCount 3, for example, the reset runs at
                // i = 2, after all three containers show the ad, and state 0 then lets
                // loadAdForType request a new one.
                if (i >= extraAdsCount.intValue() - 1) {
                    gmsNativeAdState = 0;
                }

            } else if (gmsNativeAdGs != null && gmsNativeAdStateGs == 2 && nativeAdType.contains("gs")) {
                View unifiedNativeAdView2;
                if (useSmallLayout) {
                    unifiedNativeAdView2 = currentActivity.getLayoutInflater().inflate(R.layout.ad_unified_small, null);
                } else {
                    unifiedNativeAdView2 = currentActivity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                }

                populateNativeAdView(currentActivity, (com.google.android.gms.ads.nativead.NativeAd) gmsNativeAdGs, (NativeAdView) unifiedNativeAdView2, useSmallLayout);

                linearLayout.removeAllViews();
                linearLayout.addView(unifiedNativeAdView2);
                if (i >= extraAdsCount.intValue() - 1) {
                    gmsNativeAdStateGs = 0;
                }
            } else if ((facebookNativeAd instanceof Ad) && facebookNativeAdState == 2
                    && (nativeAdType.equals("fs") || nativeAdType.equals("f"))) {
                View inflate;
                if (useSmallLayout) {
                    inflate = currentActivity.getLayoutInflater().inflate(R.layout.facebook_native_ad_small, null);
                } else {
                    inflate = currentActivity.getLayoutInflater().inflate(R.layout.facebook_native_ad, null);
                }
                Activity adActivity = currentActivity;

                NativeAd ad = (NativeAd) facebookNativeAd;
                NativeAdLayout adView = (NativeAdLayout) inflate;
                // Detaches the ad from any view it was registered with before, because it is
                // registered again on the new layout below.
                ad.unregisterView();
                if (AdsConfig.getAdsResponse().backgroundColor == null || AdsConfig.getAdsResponse().backgroundColor.equals("0")) {
                    adView.setBackgroundColor(adActivity.getResources().getColor(R.color.adsbgColor));
                } else {
                    adView.setBackgroundColor(Color.parseColor(AdsConfig.getAdsResponse().backgroundColor));
                }

                // The AdOptionsView goes first in ad_native_container, which is cleared of earlier
                // children first.
                AdOptionsView adOptionsView = new AdOptionsView(adActivity, ad, adView);

                LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_native_container);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                com.facebook.ads.MediaView nativeAdIcon = (com.facebook.ads.MediaView) adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                com.facebook.ads.MediaView nativeAdMedia = (com.facebook.ads.MediaView) adView.findViewById(R.id.native_ad_media);
                nativeAdMedia.requestFocus();
                TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
                TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
                AppCompatButton callToActionButton = (AppCompatButton) adView.findViewById(R.id.native_ad_call_to_action);

                // Only the visibility follows hasCallToAction; the text is set in every case.
                callToActionButton.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                if (AdsConfig.getAdsResponse().buttonText == null || AdsConfig.getAdsResponse().buttonText.equals("0")) {
                    callToActionButton.setText(ad.getAdCallToAction());
                } else {
                    callToActionButton.setText(AdsConfig.getAdsResponse().buttonText);
                }
                if (AdsConfig.getAdsResponse() == null || AdsConfig.getAdsResponse().roundedButtons.intValue() == 0) {
                    callToActionButton.setBackgroundResource(R.drawable.rounded_5);
                } else {
                    callToActionButton.setBackgroundResource(R.drawable.btn_rounded_20);
                }

                Drawable unwrapped = androidx.core.graphics.drawable.DrawableCompat.wrap(callToActionButton.getBackground());
                if (AdsConfig.getAdsResponse().buttonColor == null || AdsConfig.getAdsResponse().buttonColor.equals("0")) {
                    DrawableTints.tintWithColorRes(adActivity, R.color.adsbuttonColor, unwrapped);
                } else {
                    androidx.core.graphics.drawable.DrawableCompat.setTint(unwrapped, Color.parseColor(AdsConfig.getAdsResponse().buttonColor));
                }

                callToActionButton.setBackground(unwrapped);
                // The title view shows the advertiser name.
                nativeAdTitle.setText(ad.getAdvertiserName());
                nativeAdBody.setText(ad.getAdBodyText());
                nativeAdSocialContext.setText(ad.getSponsoredTranslation());
                // Only the title, button and media are passed as clickable; the body, icon and
                // sponsored label are not.
                ArrayList<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(callToActionButton);
                clickableViews.add(nativeAdMedia);
                // registerViewForInteraction binds the media view, icon view and clickable list to
                // adView.
                ad.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

                linearLayout.removeAllViews();
                linearLayout.addView(adView);
                if (i >= extraAdsCount.intValue() - 1) {
                    facebookNativeAdState = 0;
                }
            } else if ((maxNativeAd instanceof MaxNativeAdView) && !useSmallLayout && maxNativeAdState == 2 && nativeAdType.equals("a")) {

                MaxNativeAdView applovinNativeAdView = (MaxNativeAdView)maxNativeAd;
                // Height in pixels is adHeightPx plus 400. For example, if dpToPx turns 120 into
                // 240, the container is 640 pixels tall. This assumes the container already has
                // layout params.
                linearLayout.getLayoutParams().height = adHeightPx + 400;
                linearLayout.removeAllViews();
                linearLayout.addView(applovinNativeAdView);
                // Reset on the first container shown. With extraAdsCount 2, index 1 then finds
                // state 0 and hides its container.
                maxNativeAdState = 0;
            } else {
                linearLayout.setVisibility(View.GONE);
            }

            // ivHideImage is looked up again on each pass of the loop.
            ImageView imageView = (ImageView) currentActivity.findViewById(currentActivity.getResources().getIdentifier("ivHideImage", "id", currentActivity.getPackageName()));
            // Skipped for this index when the view is absent. Otherwise it is hidden as soon as
            // any slot holds an ad object, whatever that ad's state or type, and nothing here
            // makes it visible again.
            if (imageView == null) {
                continue;
            } else if (gmsNativeAd != null) {
                imageView.setVisibility(View.GONE);
            } else if (gmsNativeAdGs != null) {
                imageView.setVisibility(View.GONE);
            } else if (facebookNativeAd instanceof Ad) {
                imageView.setVisibility(View.GONE);
            } else if (maxNativeAd instanceof MaxNativeAdView) {
                imageView.setVisibility(View.GONE);
            }
        }
    }
}
