/*
 * Moves the app from screen to screen through a set of static ad managers, and fills native ad
 * slots in the current activity. Each transition method builds a callback that finishes the
 * activity, starts an intent or sends a broadcast, and stores it in a manager's static field. When
 * adsEnabled is "1" it shows an interstitial that the manager already holds, or calls the callback
 * at once. With any other value it shows a loading dialog, hands the same callback to
 * AdUtils.startTimer and asks a second manager to load an ad. All state, such as cycle counters,
 * loaded ads and load states, lives in static fields of other classes, so the order of calls
 * across screens decides which call shows an ad.
 */
package ads.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.eltaria.livevideocall7.Ads.AdsAllFormateClass.AppOpen.AdsAppOpenClass;
import com.facebook.ads.Ad;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import app.ads.DrawableTints;
import app.ads.ExtraNativeAdManager;
import app.ads.NativeAdLoader;
import app.nativeads.NativeAdManager;
import app.nativeads.NativeAdManager2;
import app.interstitial.AdManager2;
import app.interstitial.AdManager;
import ads.interstitial3.InterstitialAdManager;
import ads.interstitial3.InterstitialAdManagerRetry;
import app.ads4.InterstitialManager;
import app.ads4.InterstitialManagerAlt;
import adflow.AdFlowHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only static methods and no fields of its own. Every call reads AdsConfig.getAdsResponse()
 * and writes static fields of AdIdRotator and the ad manager classes, so two calls made close
 * together can replace each other's callbacks.
 */
public class AdDisplayHelper {

    /**
     * Finishes the activity, putting an ad in front of the finish on some calls.
     * interstitialCycleIndex counts calls modulo adCycleCount. With adCycleCount 3 and the index
     * at 0, three calls move it to 1, 2 and then 0, so only the third call tries an ad. On that
     * call the app open ad goes first when its own counter also wraps. Otherwise an interstitial
     * is shown or loaded, and an action built from the activity, a null intent and true is stored
     * as the manager's controller.
     */
    public static void showAdThenFinish(final Activity activity) {
        // A null or zero adCycleCount turns the ad cycle off, and the activity just finishes at
        // the last else with no ad.
        if (AdsConfig.getAdsResponse().adCycleCount != null && AdsConfig.getAdsResponse().adCycleCount != 0) {
            // The counter is a shared static field, so calls from different activities advance the
            // same cycle.
            AdIdRotator.interstitialCycleIndex++;
            // Testing with >= rather than == also brings the counter back into range if
            // adCycleCount drops below the current index between calls. For example, an index of 4
            // with a new count of 2 becomes 5 and then resets to 0.
            if(AdIdRotator.interstitialCycleIndex >= AdsConfig.getAdsResponse().adCycleCount) {
                AdIdRotator.interstitialCycleIndex = 0;
            }

            // An ad is tried only on the call that wraps the counter back to 0. Every other call
            // finishes the activity at once.
            if (AdIdRotator.interstitialCycleIndex == 0) {
                // A second, separate counter gates the app open ad inside the interstitial cycle.
                // With appOpenCycleCount 2 it wraps on every second call that reaches here. On the
                // other calls, and when the count is null or 0, control falls through to the
                // interstitial code below.
                if (AdsConfig.getAdsResponse().appOpenCycleCount != null && AdsConfig.getAdsResponse().appOpenCycleCount != 0) {
                    AdIdRotator.appOpenCycleIndex++;
                    if (AdIdRotator.appOpenCycleIndex >= AdsConfig.getAdsResponse().appOpenCycleCount) {
                        AdIdRotator.appOpenCycleIndex = 0;
                    }
                    if (AdIdRotator.appOpenCycleIndex == 0) {
                        // Both static fields are set before any branch runs, because the
                        // not-available branch below reads them back to decide whether to finish.
                        AdsAppOpenClass.currentActivity = activity;
                        AdsAppOpenClass.finishOnResume = true;
                        // If an app open ad is already on screen, no second one is started. The
                        // activity finishes now and the flag is set back to false.
                        if (AdsAppOpenClass.isShowingAd) {
                            String adAppId = AdUtils.adAppId;
                            activity.finish();
                            AdsAppOpenClass.finishOnResume = false;
                            return;
                        }
                        // When no app open ad is ready, a load is requested and the activity does
                        // not wait for it.
                        if (!AdsAppOpenClass.isAdAvailable()) {
                            String adAppId = AdUtils.adAppId;
                            AdsAppOpenClass.loadAdIfNeeded();
                            // The fields were set just above, so this test fails only if
                            // loadAdIfNeeded changed them. Clearing finishOnResume afterwards
                            // records that the finish has been done.
                            if (AdsAppOpenClass.currentActivity != null && AdsAppOpenClass.finishOnResume) {
                                AdsAppOpenClass.currentActivity.finish();
                                AdsAppOpenClass.finishOnResume = false;
                            }
                        } else {
                            // A ready ad is shown behind a progress dialog. The dialog is shown
                            // only when createProgressDialog produced one that is not already up.
                            // In this branch the activity is not finished here, and finishOnResume
                            // stays true, unlike in the two branches above.
                            AdsAppOpenClass.createProgressDialog();
                            if (AdsAppOpenClass.progressDialog != null && !AdsAppOpenClass.progressDialog.isShowing()) {
                                AdsAppOpenClass.progressDialog.show();
                            }
                            AdsAppOpenClass.showAdIfReady();
                        }
                        // The return means an app open attempt takes the place of the interstitial
                        // for this call, even when no ad could be shown and only a load was
                        // requested.
                        return;
                    }
                }
                // The value "1" selects the path that shows an interstitial
                // InterstitialAdManagerRetry already holds. Any other value, null included,
                // selects the path that loads on demand behind a loading dialog.
                if (AdsConfig.getAdsResponse().adsEnabled != null && AdsConfig.getAdsResponse().adsEnabled.equals("1")) {
                    // The controller is stored before any show call because the fallback branches
                    // below call launchAndStop on it directly. Each call replaces the controller
                    // left by the previous one.
                    InterstitialAdManagerRetry.controller = new IntentFinishAction(activity, null, true);
                    // ads are only shown while the app is in the foreground
                    boolean isActivityVisible = ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
                    if (isActivityVisible) {
                        // adType picks the network. Only the "gs" test uses contains, so a value
                        // such as "gs2" reaches the second branch, while the others need an exact
                        // match. "f" and "fs" both show the same Facebook object. A null ad, or
                        // one that reports it is not loaded or not ready, sends the call to the
                        // last else.
                        if (InterstitialAdManagerRetry.adType.equals("g") && InterstitialAdManagerRetry.admobAd != null) {
                            InterstitialAdManagerRetry.admobAd.show(activity);
                        } else if (InterstitialAdManagerRetry.adType.contains("gs") && InterstitialAdManagerRetry.gsAd != null) {
                            InterstitialAdManagerRetry.gsAd.show(activity);
                        } else if (InterstitialAdManagerRetry.adType.equals("f") && InterstitialAdManagerRetry.facebookAd != null && InterstitialAdManagerRetry.facebookAd.isAdLoaded()) {
                            InterstitialAdManagerRetry.facebookAd.show();
                        } else if (InterstitialAdManagerRetry.adType.equals("fs") && InterstitialAdManagerRetry.facebookAd != null && InterstitialAdManagerRetry.facebookAd.isAdLoaded()) {
                            InterstitialAdManagerRetry.facebookAd.show();
                        } else if (InterstitialAdManagerRetry.adType.equals("a") && InterstitialAdManagerRetry.applovinAd != null && InterstitialAdManagerRetry.applovinAd.isReady()) {
                            InterstitialAdManagerRetry.applovinAd.showAd();
                        } else if (InterstitialAdManagerRetry.adType.equals("u") && InterstitialAdManagerRetry.unityLoaded && InterstitialAdManagerRetry.unityShowListener != null) {
                            String adAppId = AdUtils.adAppId;
                            // The Unity placement name is fixed as Interstitial_Android, and the
                            // stored unityShowListener receives the show events.
                            com.unity3d.ads.UnityAds.show(activity, "Interstitial_Android", new com.unity3d.ads.UnityAdsShowOptions(), InterstitialAdManagerRetry.unityShowListener);
                        } else {
                            // With nothing to show, the controller runs first so the user moves on
                            // at once, and prepareState is called afterwards with the same
                            // activity.
                            InterstitialAdManagerRetry.controller.launchAndStop();
                            String adAppId = AdUtils.adAppId;
                            InterstitialAdManagerRetry.prepareState(activity);
                        }
                    } else {
                        // The process lifecycle is below STARTED when no activity of the app is
                        // started, for example while it sits in the background. Then no ad is
                        // shown and the flow continues as if none were ready.
                        InterstitialAdManagerRetry.controller.launchAndStop();
                        String adAppId = AdUtils.adAppId;
                        InterstitialAdManagerRetry.prepareState(activity);
                    }

                } else {
                    // The loading dialog goes up before the controller is created and the load
                    // begins, so it covers the whole wait.
                    AdUtils.showLoadingDialog(activity);
                    InterstitialAdManager.controller = new TimerDismissIntentAction(activity, null, true);
                    // AdUtils.startTimer gets the same controller object that is stored in
                    // InterstitialAdManager.controller, so the timer and the load report to one
                    // action.
                    AdUtils.startTimer(InterstitialAdManager.controller);

                    String adAppId = AdUtils.adAppId;
                    // Offline, no load is started and the controller runs right away. The timer
                    // started above is already running at that point.
                    if (AdUtils.isConnected(activity)) {
                        // A fresh adType comes from the rotator on each load. step is reset to
                        // "1", and loadAd is called only after both fields are set.
                        InterstitialAdManager.adType = AdIdRotator.nextInterstitialType();
                        InterstitialAdManager.step = "1";
                        InterstitialAdManager.loadAd(activity);
                    } else {
                        InterstitialAdManager.controller.launchAndStop();
                    }
                }
            }
            else {
                // Calls between cycle wraps end here. The activity finishes with no ad, and no
                // counter except interstitialCycleIndex has changed.
                String adAppId = AdUtils.adAppId;
                activity.finish();
            }
        }
        else {
            String adAppId = AdUtils.adAppId;
            activity.finish();
        }
    }

    /**
     * Fills up to extraAdsCount layouts whose ids are extraAdsLayout1, extraAdsLayout2 and so on.
     * When extraAdsEnabled is "1", each slot takes the first preloaded ad in NativeAdLoader whose
     * load state is 2 and whose source letter matches. The same ad object goes into slot after
     * slot, and its state is reset to 0 at the last one. With any other value, the arguments are
     * stored on ExtraNativeAdManager, which then either loads a new ad or redraws its layouts.
     */
    public static void showExtraNativeAds(Activity activity, Integer adHeight, Integer extraAdsCount, boolean useSmallLayout) {
        if (AdsConfig.getAdsResponse().extraAdsEnabled != null && AdsConfig.getAdsResponse().extraAdsEnabled.equals("1")) {
            String flag = NativeAdLoader.pendingFlag;
            String adAppId = AdUtils.adAppId;

            // The height is converted once, before the loop. Only the AppLovin branch uses it, as
            // px + 400 for the slot height.
            Integer px = AdUtils.dpToPx(activity, adHeight);

            // With extraAdsCount 0 the loop body never runs and only prepareLoad is called.
            for (int adIndex = 0; adIndex < extraAdsCount; adIndex++) {

                // Slot ids are looked up by name at run time and are 1-based, so adIndex 0 finds
                // extraAdsLayout1. When no layout with the next number exists in the activity, the
                // lookup yields null.
                LinearLayout mainAdlayout = activity.findViewById(activity.getResources().getIdentifier("extraAdsLayout" + (adIndex + 1), "id", activity.getPackageName()));

                // The first missing slot ends the whole method, so prepareLoad below is skipped as
                // well. With extraAdsCount 3 and only two layouts, the third pass returns before
                // any reload is requested.
                if (mainAdlayout == null) {
                    return;
                }

                mainAdlayout.setVisibility(View.VISIBLE);

                // Each branch needs its ad object, a load state of exactly 2 and a matching
                // adSource. They are tried in the order g, gs, f or fs, then a, and the first
                // match fills this slot.
                if (NativeAdLoader.admobAd != null && NativeAdLoader.admobLoadState == 2 && NativeAdLoader.adSource.equals("g")) {
                    NativeAdView nativeAdView;
                    if (useSmallLayout) {
                        // The root of both layouts is cast to NativeAdView, so each resource must
                        // have that type at its root. Inflating with a null parent drops the
                        // root's layout_ attributes, so the slot's own layout params apply.
                        nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_small, null);
                    } else {
                        nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                    }

                    NativeAdLoader.populateNativeAdView(activity, (NativeAd) NativeAdLoader.admobAd, nativeAdView, useSmallLayout);

                    // removeAllViews clears what an earlier pass or call put in this slot, so
                    // calling again replaces the ad instead of stacking views.
                    mainAdlayout.removeAllViews();
                    mainAdlayout.addView(nativeAdView);

                    // the last slot consumes the ad
                    if (adIndex + 1 >= extraAdsCount) {
                        // Earlier slots leave the state at 2 so the same ad matches again. With
                        // extraAdsCount 2, slot 1 keeps it and slot 2 resets it.
                        NativeAdLoader.admobLoadState = 0;
                    }
                } else if (NativeAdLoader.secondaryAdmobAd != null && NativeAdLoader.secondaryAdmobLoadState == 2 && NativeAdLoader.adSource.contains("gs")) {
                    NativeAdView nativeAdView;
                    if (useSmallLayout) {
                        nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_small, null);
                    } else {
                        nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                    }

                    // Works like the first branch, but with the secondary AdMob ad and its own
                    // load state, which is reset only at the last slot.
                    NativeAdLoader.populateNativeAdView(activity, (NativeAd) NativeAdLoader.secondaryAdmobAd, nativeAdView, useSmallLayout);

                    mainAdlayout.removeAllViews();
                    mainAdlayout.addView(nativeAdView);
                    if (adIndex + 1 >= extraAdsCount) {
                        NativeAdLoader.secondaryAdmobLoadState = 0;
                    }
                }
                else if (NativeAdLoader.facebookAd instanceof Ad && NativeAdLoader.facebookLoadState == 2 && (NativeAdLoader.adSource.equals("fs") || NativeAdLoader.adSource.equals("f"))) {
                    // Unlike the AdMob branches, which hand binding to populateNativeAdView, the
                    // Facebook view is built here. The code inflates a NativeAdLayout, applies
                    // colours and call-to-action settings from AdsConfig and registers the views
                    // for clicks.
                    com.facebook.ads.NativeAdLayout fbNativeAdLayout;
                    if (useSmallLayout) {
                        fbNativeAdLayout = (com.facebook.ads.NativeAdLayout) activity.getLayoutInflater().inflate(R.layout.facebook_native_ad_small, null);
                    } else {
                        fbNativeAdLayout = (com.facebook.ads.NativeAdLayout) activity.getLayoutInflater().inflate(R.layout.facebook_native_ad, null);
                    }

                    com.facebook.ads.NativeAd fbNativeAd = (com.facebook.ads.NativeAd) NativeAdLoader.facebookAd;
                    // unregisterView detaches the ad from any layout it was registered with on an
                    // earlier pass or call, before registerViewForInteraction ties it to this new
                    // layout below. With several slots, each pass moves the same ad's registration
                    // to the newest layout.
                    fbNativeAd.unregisterView();

                    // A null value or "0" means the app's own colour resource is used. Any other
                    // string goes to Color.parseColor; AdsConfig keeps only colours it can parse,
                    // such as "#RRGGBB".
                    if (AdsConfig.getAdsResponse().layoutBackgroundColor == null || AdsConfig.getAdsResponse().layoutBackgroundColor.equals("0")) {
                        fbNativeAdLayout.setBackgroundColor(activity.getResources().getColor(R.color.adsbgColor));

                    } else {
                        fbNativeAdLayout.setBackgroundColor(Color.parseColor(AdsConfig.getAdsResponse().layoutBackgroundColor.toString()));
                    }

                    // ad_native_container is emptied first, and the AdOptionsView is then inserted
                    // at index 0, so it sits at the start and is not added twice.
                    LinearLayout adContainer = fbNativeAdLayout.findViewById(R.id.ad_native_container);
                    AdOptionsView adOptionsView = new AdOptionsView(activity, fbNativeAd, fbNativeAdLayout);
                    adContainer.removeAllViews();
                    adContainer.addView(adOptionsView, 0);

                    MediaView nativeAdIcon = fbNativeAdLayout.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = fbNativeAdLayout.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = fbNativeAdLayout.findViewById(R.id.native_ad_media);
                    nativeAdMedia.requestFocus();
                    TextView nativeAdBody = fbNativeAdLayout.findViewById(R.id.native_ad_body);
                    TextView sponsoredLabel = fbNativeAdLayout.findViewById(R.id.native_ad_sponsored_label);
                    AppCompatButton nativeAdCallToAction = fbNativeAdLayout.findViewById(R.id.native_ad_call_to_action);
                    // INVISIBLE rather than GONE keeps the button's space in the layout when the
                    // ad has no call to action.
                    nativeAdCallToAction.setVisibility(fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                    // The text override follows the colour fields: null or "0" keeps the ad's own
                    // call-to-action text, and any other string replaces it as written.
                    if (AdsConfig.getAdsResponse().ctaTextOverride == null || AdsConfig.getAdsResponse().ctaTextOverride.equals("0")) {
                        nativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());
                    } else {
                        nativeAdCallToAction.setText(AdsConfig.getAdsResponse().ctaTextOverride.toString());
                    }

                    //set button rounded or not
                    if (AdsConfig.getAdsResponse() == null || AdsConfig.getAdsResponse().roundedCtaEnabled == 0) {
                        // A roundedCtaEnabled of 0, or no config at all, gives the rounded_5
                        // background. Any other value gives btn_rounded_20.
                        nativeAdCallToAction.setBackgroundResource(R.drawable.rounded_5);
                    } else {
                        nativeAdCallToAction.setBackgroundResource(R.drawable.btn_rounded_20);
                    }

                    // The background is wrapped so the tint applies through DrawableCompat on
                    // every API level. It is set back on the button below so the tinted
                    // wrapper is what gets drawn.
                    Drawable buttonDrawable = androidx.core.graphics.drawable.DrawableCompat.wrap(nativeAdCallToAction.getBackground());

                    // Null or "0" tints with the adsbuttonColor resource through DrawableTints.
                    // Any other string is parsed as a colour and set with DrawableCompat.setTint.
                    if (AdsConfig.getAdsResponse().ctaColorOverride == null || AdsConfig.getAdsResponse().ctaColorOverride.equals("0")) {
                        //cta button color
                        DrawableTints.tintWithColorRes(activity, R.color.adsbuttonColor, buttonDrawable);
                    } else {
                        //cta button color
                        androidx.core.graphics.drawable.DrawableCompat.setTint(buttonDrawable, Color.parseColor(AdsConfig.getAdsResponse().ctaColorOverride.toString()));
                    }

                    nativeAdCallToAction.setBackground(buttonDrawable);

                    // The title view shows the advertiser name, and the body and sponsored label
                    // come from the ad as well.
                    nativeAdTitle.setText(fbNativeAd.getAdvertiserName());
                    nativeAdBody.setText(fbNativeAd.getAdBodyText());
                    sponsoredLabel.setText(fbNativeAd.getSponsoredTranslation());

                    // Only the title, the button and the media view react to clicks. The icon,
                    // body and sponsored label are left out of the list.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    clickableViews.add(nativeAdMedia);

                    // nativeAdMedia is passed as the media view and nativeAdIcon as the icon view.
                    // The layout is registered before it is added to the slot.
                    fbNativeAd.registerViewForInteraction(fbNativeAdLayout, nativeAdMedia, nativeAdIcon, clickableViews);

                    mainAdlayout.removeAllViews();

                    mainAdlayout.addView(fbNativeAdLayout);

                    // As in the AdMob branches, the Facebook load state is cleared only after the
                    // last slot, so every earlier slot can match the same ad.
                    if (adIndex + 1 >= extraAdsCount) {
                        NativeAdLoader.facebookLoadState = 0;
                    }
                }
                else if (NativeAdLoader.maxAdView instanceof MaxNativeAdView && NativeAdLoader.maxLoadState == 2 && useSmallLayout == false && NativeAdLoader.adSource.equals("a")) {
                    // AppLovin is used only with the full layout. The height is set in pixels on
                    // the existing layout params, so px 200 makes the slot 600 pixels tall.
                    mainAdlayout.getLayoutParams().height = px + 400;
                    mainAdlayout.removeAllViews();
                    mainAdlayout.addView((MaxNativeAdView) NativeAdLoader.maxAdView);
                    // A MaxNativeAdView is one view, and an Android view can have only one parent.
                    // So its state is reset at the first slot that takes it, not the last, and
                    // later slots fall to other branches or are hidden.
                    NativeAdLoader.maxLoadState = 0;
                }
                else {
                    // When no ad qualifies, the slot is hidden, even though it was made visible
                    // above.
                    mainAdlayout.setVisibility(View.GONE);
                }

                // The placeholder ivHideImage is looked up by name once per slot. It is hidden
                // when any of the four ad objects exists, whether or not one was placed, because
                // load states and adSource are not checked here.
                ImageView loadingImage = activity.findViewById(activity.getResources().getIdentifier("ivHideImage", "id", activity.getPackageName()));
                if (loadingImage != null && (NativeAdLoader.admobAd != null || NativeAdLoader.secondaryAdmobAd != null || NativeAdLoader.facebookAd instanceof Ad || NativeAdLoader.maxAdView instanceof MaxNativeAdView)){
                    loadingImage.setVisibility(View.GONE);
                }

            }
            // This is reached only when the loop passed every slot without meeting a missing
            // layout, and it runs after the slots are filled.
            NativeAdLoader.prepareLoad(activity);
        } else {
            // The four arguments are stored first because loadAdForType gets only the activity and
            // refreshAdLayouts gets nothing, so both work from these fields.
            ExtraNativeAdManager.currentActivity = activity;
            ExtraNativeAdManager.adHeightDp = adHeight;
            ExtraNativeAdManager.extraAdsCount = extraAdsCount;
            ExtraNativeAdManager.useSmallLayout = useSmallLayout;

            String adAppId = AdUtils.adAppId;
            // A load is tried only online with a non-zero nativeAdEnabled, and only when
            // nextExtraNativeIndex then returns 0. Any other result falls through to
            // refreshAdLayouts with no new load.
            if (AdUtils.isConnected(activity) && AdsConfig.getAdsResponse() != null && AdsConfig.getAdsResponse().nativeAdEnabled != null && AdsConfig.getAdsResponse().nativeAdEnabled != 0) {
                if (AdIdRotator.nextExtraNativeIndex() == 0) {
                    // nativeAdType and fallbackPending are set before loadAdForType is called. The
                    // return keeps refreshAdLayouts from also running in this call.
                    ExtraNativeAdManager.nativeAdType = AdIdRotator.nextNativeAdType();
                    ExtraNativeAdManager.fallbackPending = "1";
                    ExtraNativeAdManager.loadAdForType(activity);
                    return;
                }
            }
            // Reached when offline, when nativeAdEnabled is null or 0, or when the rotator index
            // is not 0.
            ExtraNativeAdManager.refreshAdLayouts();
        }
    }

    /**
     * Starts intent, and finishes the activity when finish is true, after an interstitial. The
     * adsEnabled "1" path uses ads that AdManager already holds. The other path loads through
     * AdManager2 behind a loading dialog and a timer. On both paths one AdFlowHandler carries out
     * the navigation, whichever of its methods is called.
     */
    public static void showAdThenLaunchIntent(final Activity activity, final Intent intent, final boolean finish) {
        if (AdsConfig.getAdsResponse().adsEnabled != null && AdsConfig.getAdsResponse().adsEnabled.equals("1")) {
            // All three methods of this handler do the same thing, so it makes no difference which
            // event the manager reports. A null intent with finish true only finishes the
            // activity. A null intent with finish false does nothing.
            AdManager.tracker = new AdFlowHandler() {
                @Override
                public void onAdClosed() {
                    String adAppId = AdUtils.adAppId;
                    if (activity != null && intent != null) {
                        // The next activity is started before the current one is finished, so it
                        // is launched from an activity that is still alive.
                        activity.startActivity(intent);
                    }
                    if (activity != null && finish == true) {
                        activity.finish();
                    }
                }

                @Override
                public void onAdFailed() {
                    String adAppId = AdUtils.adAppId;
                    if (activity != null && intent != null) {
                        activity.startActivity(intent);
                    }
                    if (activity != null && finish == true) {
                        activity.finish();
                    }
                }

                @Override
                public void launchAndStop() {
                    String adAppId = AdUtils.adAppId;
                    if (activity != null && intent != null) {
                        activity.startActivity(intent);
                    }
                    if (activity != null && finish == true) {
                        activity.finish();
                    }
                }
            };

            // An ad is shown only while the process is at least STARTED. Below that, the handler
            // runs at once and no ad is shown.
            boolean isActivityVisible = ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
            if (isActivityVisible) {
                // networkSequence is matched like adType in showAdThenFinish: exact matches for
                // every letter except "gs", which uses contains.
                if (AdManager.networkSequence.equals("g") && AdManager.admobInterstitial != null) {
                    AdManager.admobInterstitial.show(activity);
                } else if (AdManager.networkSequence.contains("gs") && AdManager.gsInterstitial != null) {
                    AdManager.gsInterstitial.show(activity);
                } else if (AdManager.networkSequence.equals("f") && AdManager.facebookInterstitial != null && AdManager.facebookInterstitial.isAdLoaded()) {
                    AdManager.facebookInterstitial.show();
                } else if (AdManager.networkSequence.equals("fs") && AdManager.facebookInterstitial != null && AdManager.facebookInterstitial.isAdLoaded()) {
                    AdManager.facebookInterstitial.show();
                } else if (AdManager.networkSequence.equals("a") && AdManager.appLovinInterstitial != null && AdManager.appLovinInterstitial.isReady()) {
                    AdManager.appLovinInterstitial.showAd();
                } else if (AdManager.networkSequence.equals("u") && AdManager.unityReady && AdManager.unityShowListener != null) {
                    String adAppId = AdUtils.adAppId;
                    com.unity3d.ads.UnityAds.show(activity, "Interstitial_Android", new com.unity3d.ads.UnityAdsShowOptions(), AdManager.unityShowListener);
                } else {
                    // The handler runs before initSequence, so navigation does not wait for
                    // whatever initSequence sets up.
                    AdManager.tracker.launchAndStop();
                    String adAppId = AdUtils.adAppId;
                    AdManager.initSequence(activity);
                }
            } else {
                AdManager.tracker.launchAndStop();
                String adAppId = AdUtils.adAppId;
                AdManager.initSequence(activity);
            }
        } else {
            // From here the dialog stays up until a handler method calls dismissLoadingDialog,
            // which each of the three does as its last step.
            AdUtils.showLoadingDialog(activity);
            AdManager2.flowHandler = new AdFlowHandler() {
                @Override
                public void onAdClosed() {
                    // onAdClosed goes straight to navigation and leaves the timer alone. The other
                    // two methods call cancelTimer first.
                    String adAppId = AdUtils.adAppId;
                    if (activity != null && intent != null) {
                        activity.startActivity(intent);
                    }
                    if (activity != null && finish == true) {
                        activity.finish();
                    }
                    // The dialog is dismissed only after the next activity has been started and
                    // the current one finished.
                    AdUtils.dismissLoadingDialog();
                }

                @Override
                public void onAdFailed() {
                    String adAppId = AdUtils.adAppId;
                    // The timer is stopped so it cannot open the screen a second time.
                    AdUtils.cancelTimer();
                    if (activity != null && intent != null) {
                        activity.startActivity(intent);
                    }
                    if (activity != null && finish == true) {
                        activity.finish();
                    }
                    AdUtils.dismissLoadingDialog();
                }

                @Override
                public void launchAndStop() {
                    String adAppId = AdUtils.adAppId;
                    AdUtils.cancelTimer();

                    if (activity != null && intent != null) {
                        activity.startActivity(intent);
                    }
                    if (activity != null && finish == true) {
                        activity.finish();
                    }

                    AdUtils.dismissLoadingDialog();
                }
            };
            // The timer starts before the connection check. So on the offline path it is already
            // running when launchAndStop cancels it.
            AdUtils.startTimer(AdManager2.flowHandler);

            String adAppId = AdUtils.adAppId;
            // A null or zero flags value, or no connection, skips loading and moves on at once
            // through launchAndStop.
            if (AdUtils.isConnected(activity) && AdsConfig.getAdsResponse() != null && AdsConfig.getAdsResponse().flags != null && AdsConfig.getAdsResponse().flags != 0) {
                // nextLaunchIndex is consulted only when the connection and flags checks pass. A
                // result of 0 loads an ad, and any other value skips to launchAndStop.
                if (AdIdRotator.nextLaunchIndex() == 0) {
                    // adKey and state are set before loadAd, and the return leaves navigation to a
                    // later call of the stored handler.
                    AdManager2.adKey = AdIdRotator.nextInterstitialType();
                    AdManager2.state = "1";
                    AdManager2.loadAd(activity);
                    return;
                }
            }
            // Every path that does not return above ends here, so the user still moves on without
            // an ad.
            AdManager2.flowHandler.launchAndStop();
        }
    }

    /**
     * Follows the same flow as showAdThenLaunchIntent. Here the preloaded path uses
     * InterstitialManagerAlt, with resume as its fallback. The load path uses InterstitialManager,
     * the altLaunchAdFlag setting and nextAltLaunchIndex.
     */
    public static void showAdThenLaunchIntentAlt(final Activity activity, final Intent intent, final boolean finish) {
        if (AdsConfig.getAdsResponse().adsEnabled != null && AdsConfig.getAdsResponse().adsEnabled.equals("1")) {
            // Each method starts intent when it is not null and finishes when finish is true. None
            // of them touches the dialog or the timer, because this path shows neither.
            InterstitialManagerAlt.flowHandler = new AdFlowHandler() {
                @Override
                public void onAdClosed() {
                    String adAppId = AdUtils.adAppId;

                    if (activity != null && intent != null) {
                        activity.startActivity(intent);
                    }
                    if (activity != null && finish == true){
                        activity.finish();
                    }
                }

                @Override
                public void onAdFailed() {
                    String adAppId = AdUtils.adAppId;

                    if (activity != null && intent != null){
                        activity.startActivity(intent);
                    }
                    if (activity != null && finish == true){
                        activity.finish();
                    }
                }

                @Override
                public void launchAndStop() {
                    String adAppId = AdUtils.adAppId;

                    if (activity != null && intent != null) {
                        activity.startActivity(intent);
                    }
                    if (activity != null && finish == true) {
                        activity.finish();
                    }
                }
            };
            // As in the other methods, the process must be at least STARTED for a show to be
            // tried.
            boolean isActivityVisible = ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
            if (isActivityVisible) {
                // Same order of networks and the same matching as above, with "gs" matched by
                // contains.
                if (InterstitialManagerAlt.adType.equals("g") && InterstitialManagerAlt.admobAd != null) {
                    InterstitialManagerAlt.admobAd.show(activity);
                } else if (InterstitialManagerAlt.adType.contains("gs") && InterstitialManagerAlt.gsAd != null) {
                    InterstitialManagerAlt.gsAd.show(activity);
                } else if (InterstitialManagerAlt.adType.equals("f") && InterstitialManagerAlt.facebookAd != null && InterstitialManagerAlt.facebookAd.isAdLoaded()) {
                    InterstitialManagerAlt.facebookAd.show();
                } else if (InterstitialManagerAlt.adType.equals("fs") && InterstitialManagerAlt.facebookAd != null && InterstitialManagerAlt.facebookAd.isAdLoaded()) {
                    InterstitialManagerAlt.facebookAd.show();
                } else if (InterstitialManagerAlt.adType.equals("a") && InterstitialManagerAlt.appLovinAd != null && InterstitialManagerAlt.appLovinAd.isReady()) {
                    InterstitialManagerAlt.appLovinAd.showAd();
                } else if (InterstitialManagerAlt.adType.equals("u") && InterstitialManagerAlt.unityReady && InterstitialManagerAlt.unityShowListener != null) {
                    String adAppId = AdUtils.adAppId;
                    com.unity3d.ads.UnityAds.show(activity,  "Interstitial_Android", new com.unity3d.ads.UnityAdsShowOptions(), InterstitialManagerAlt.unityShowListener);
                } else {
                    // The handler runs first and resume is called afterwards, so navigation never
                    // waits on resume.
                    InterstitialManagerAlt.flowHandler.launchAndStop();
                    String adAppId = AdUtils.adAppId;
                    InterstitialManagerAlt.resume(activity);
                }
            } else {
                InterstitialManagerAlt.flowHandler.launchAndStop();
                String adAppId = AdUtils.adAppId;
                InterstitialManagerAlt.resume(activity);
            }
        } else {
            // The dialog is shown before the handler is built, and each handler method dismisses
            // it after navigating.
            AdUtils.showLoadingDialog(activity);
            InterstitialManager.flowHandler = new AdFlowHandler() {
                @Override
                public void onAdClosed() {
                    String adAppId = AdUtils.adAppId;

                    if (activity != null && intent != null) {
                        activity.startActivity(intent);
                    }
                    if (activity != null && finish == true){
                        activity.finish();
                    }
                    AdUtils.dismissLoadingDialog();
                }

                @Override
                public void onAdFailed() {
                    String adAppId = AdUtils.adAppId;
                    // The timer is stopped so it cannot open the screen a second time.
                    AdUtils.cancelTimer();

                    // On failure the next screen still opens, and the activity is finished when
                    // the finish flag is set.
                    if (activity != null && intent != null){
                        activity.startActivity(intent);
                    }
                    if (activity != null && finish == true){
                        activity.finish();
                    }
                    AdUtils.dismissLoadingDialog();
                }

                @Override
                public void launchAndStop() {
                    String adAppId = AdUtils.adAppId;
                    AdUtils.cancelTimer();

                    if (activity != null && intent != null) {
                        activity.startActivity(intent);
                    }
                    if (activity != null && finish == true) {
                        activity.finish();
                    }

                    AdUtils.dismissLoadingDialog();
                }
            };
            // The timer shares the flowHandler, so a timeout ends the flow in the same way as a
            // close or a failure.
            AdUtils.startTimer(InterstitialManager.flowHandler);

            String adAppId = AdUtils.adAppId;
            // A null or zero altLaunchAdFlag, or no connection, skips loading and moves on
            // through launchAndStop.
            if (AdUtils.isConnected(activity) && AdsConfig.getAdsResponse() != null && AdsConfig.getAdsResponse().altLaunchAdFlag != null && AdsConfig.getAdsResponse().altLaunchAdFlag != 0) {
                // A rotator result of 0 starts a load, and any other value falls through to
                // launchAndStop with no ad.
                if (AdIdRotator.nextAltLaunchIndex() == 0) {
                    // adType and state are set before load is called, and the return hands the
                    // rest of the flow to the stored handler.
                    InterstitialManager.adType = AdIdRotator.nextInterstitialType();
                    InterstitialManager.state = "1";
                    InterstitialManager.load(activity);
                    return;
                }
            }
            // Reached offline, with altLaunchAdFlag null or 0, or when the rotator did not return
            // 0.
            InterstitialManager.flowHandler.launchAndStop();
        }
    }

    /**
     * Works like the other launch methods, except that a null intent leads to a broadcast instead
     * of a start. The broadcast is a new Intent whose action is AdUtils.identifyActivityName. The
     * ads.interstitial managers are written with their full package names because classes with the
     * same simple names from app.ads4 are imported.
     */
    public static void showAdThenBroadcastIntent(Activity activity, final Intent intent, boolean finishActivity) {
        if (AdsConfig.getAdsResponse().adsEnabled != null && AdsConfig.getAdsResponse().adsEnabled.equals("1")) {
            ads.interstitial.InterstitialManagerAlt.callback = new AdFlowHandler() {
                @Override
                public void onAdClosed() {
                    String adAppId = AdUtils.adAppId;
                    if (activity != null && intent != null) {
                        activity.startActivity(intent);
                    } else if (activity != null) {
                        // new Intent(String) sets only the action, so the broadcast has no extras
                        // or component and goes to receivers registered for that action.
                        Intent intent2 = new Intent(AdUtils.identifyActivityName);
                        activity.sendBroadcast(intent2);
                    }

                    // Finishing comes after either the start or the broadcast, so the signal is
                    // sent while the activity is still alive.
                    if (activity != null && finishActivity == true) {
                        activity.finish();
                    }
                }

                @Override
                public void onAdFailed() {
                    String adAppId = AdUtils.adAppId;
                    if (activity != null && intent != null) {
                        activity.startActivity(intent);
                    } else if (activity != null) {
                        Intent intent2 = new Intent(AdUtils.identifyActivityName);
                        activity.sendBroadcast(intent2);
                    }

                    if (activity != null && finishActivity == true){
                        activity.finish();
                    }
                }

                @Override
                public void launchAndStop() {
                    String adAppId = AdUtils.adAppId;
                    if (activity != null && intent != null) {
                        activity.startActivity(intent);
                    } else if (activity != null) {
                        Intent intent2 = new Intent(AdUtils.identifyActivityName);
                        activity.sendBroadcast(intent2);
                    }

                    if (activity != null && finishActivity == true) {
                        activity.finish();
                    }
                }
            };

            // An ad is shown only while the process is at least STARTED. Otherwise the callback
            // runs at once.
            boolean isActivityVisible = ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
            if (isActivityVisible) {

                // Same network order and matching as the other methods, with exact matches except
                // "gs".
                if (ads.interstitial.InterstitialManagerAlt.adType.equals("g") && ads.interstitial.InterstitialManagerAlt.admobAd != null) {
                    ads.interstitial.InterstitialManagerAlt.admobAd.show(activity);
                } else if (ads.interstitial.InterstitialManagerAlt.adType.contains("gs") && ads.interstitial.InterstitialManagerAlt.gsAd != null) {
                    ads.interstitial.InterstitialManagerAlt.gsAd.show(activity);
                } else if (ads.interstitial.InterstitialManagerAlt.adType.equals("f") && ads.interstitial.InterstitialManagerAlt.facebookAd != null && ads.interstitial.InterstitialManagerAlt.facebookAd.isAdLoaded()) {
                    ads.interstitial.InterstitialManagerAlt.facebookAd.show();
                } else if (ads.interstitial.InterstitialManagerAlt.adType.equals("fs") && ads.interstitial.InterstitialManagerAlt.facebookAd != null && ads.interstitial.InterstitialManagerAlt.facebookAd.isAdLoaded()) {
                    ads.interstitial.InterstitialManagerAlt.facebookAd.show();
                } else if (ads.interstitial.InterstitialManagerAlt.adType.equals("a") && ads.interstitial.InterstitialManagerAlt.appLovinAd != null && ads.interstitial.InterstitialManagerAlt.appLovinAd.isReady()) {
                    ads.interstitial.InterstitialManagerAlt.appLovinAd.showAd();
                } else if (ads.interstitial.InterstitialManagerAlt.adType.equals("u") && ads.interstitial.InterstitialManagerAlt.unityReady && ads.interstitial.InterstitialManagerAlt.unityShowListener != null) {
                    String adAppId = AdUtils.adAppId;
                    com.unity3d.ads.UnityAds.show(activity,  "Interstitial_Android", new com.unity3d.ads.UnityAdsShowOptions(), ads.interstitial.InterstitialManagerAlt.unityShowListener);
                } else {
                    // With nothing ready, the callback navigates or broadcasts first, and
                    // prepareAndLoad is called afterwards.
                    ads.interstitial.InterstitialManagerAlt.callback.launchAndStop();
                    String adAppId = AdUtils.adAppId;
                    ads.interstitial.InterstitialManagerAlt.prepareAndLoad(activity);
                }

            } else {
                ads.interstitial.InterstitialManagerAlt.callback.launchAndStop();
                String adAppId = AdUtils.adAppId;
                ads.interstitial.InterstitialManagerAlt.prepareAndLoad(activity);
            }
        } else {
            // The dialog goes up before the callback is built, and each of the callback's three
            // methods dismisses it last.
            AdUtils.showLoadingDialog(activity);

            ads.interstitial.InterstitialManager.callback = new AdFlowHandler() {
                @Override
                public void onAdClosed() {
                    String adAppId = AdUtils.adAppId;

                    if (activity != null && intent != null) {
                        activity.startActivity(intent);
                    } else if (activity != null) {
                        Intent intent2 = new Intent(AdUtils.identifyActivityName);
                        activity.sendBroadcast(intent2);
                    }

                    if (activity != null && finishActivity == true) {
                        activity.finish();
                    }
                    AdUtils.dismissLoadingDialog();
                }

                @Override
                public void onAdFailed() {
                    String adAppId = AdUtils.adAppId;
                    // The timer is stopped so it cannot open the screen a second time.
                    AdUtils.cancelTimer();

                    if (activity != null && intent != null) {
                        activity.startActivity(intent);
                    } else if (activity != null) {
                        Intent intent2 = new Intent(AdUtils.identifyActivityName);
                        activity.sendBroadcast(intent2);
                    }

                    if (activity != null && finishActivity == true) {
                        activity.finish();
                    }
                    AdUtils.dismissLoadingDialog();
                }

                @Override
                public void launchAndStop() {
                    String adAppId = AdUtils.adAppId;
                    AdUtils.cancelTimer();

                    if (activity != null && intent != null) {
                        activity.startActivity(intent);
                    } else if (activity != null) {
                        Intent intent2 = new Intent(AdUtils.identifyActivityName);
                        activity.sendBroadcast(intent2);
                    }

                    if (activity != null && finishActivity == true) {
                        activity.finish();
                    }

                    AdUtils.dismissLoadingDialog();
                }
            };
            // The timer starts before the connection check, so launchAndStop's cancelTimer on the
            // offline path finds it running.
            AdUtils.startTimer(ads.interstitial.InterstitialManager.callback);

            String adAppId = AdUtils.adAppId;
            // A null or zero broadcastAdFlag, or no connection, skips loading and moves on
            // through launchAndStop.
            if (AdUtils.isConnected(activity) && AdsConfig.getAdsResponse() != null && AdsConfig.getAdsResponse().broadcastAdFlag != null && AdsConfig.getAdsResponse().broadcastAdFlag != 0) {
                // nextBroadcastIndex is consulted only after the connection and broadcastAdFlag
                // checks pass. A result of 0 loads, and any other value skips the ad.
                if (AdIdRotator.nextBroadcastIndex() == 0) {
                    // adType and stage are set before loadAdForType is called. The return leaves
                    // the outcome to the stored callback.
                    ads.interstitial.InterstitialManager.adType = AdIdRotator.nextInterstitialType();
                    ads.interstitial.InterstitialManager.stage = "1";
                    ads.interstitial.InterstitialManager.loadAdForType(activity);
                    return;
                }
            }
            // Every case that does not load an ad ends here, so the navigation or the broadcast
            // still happens without one.
            ads.interstitial.InterstitialManager.callback.launchAndStop();
        }
    }

    /**
     * Uses the same slot-filling logic as showExtraNativeAds, but for layouts named adsLayout1,
     * adsLayout2 and so on. NativeAdManager2 holds the preloaded ads. NativeAdManager handles the
     * load-and-render path, which is gated by the adsResponse setting and nextNativeIndex. Both
     * methods choose their path from extraAdsEnabled.
     */
    public static void showNativeAds(Activity activity, Integer adHeight, Integer adSlotCount, boolean useSmallLayout) {
        if (AdsConfig.getAdsResponse().extraAdsEnabled != null && AdsConfig.getAdsResponse().extraAdsEnabled.equals("1")) {
            String flag = NativeAdManager2.pendingLoad;
            String adAppId = AdUtils.adAppId;

            // The dp height is converted once and is used only by the AppLovin branch, as px +
            // 400.
            Integer px = AdUtils.dpToPx(activity, adHeight);

            for (int adIndex = 0; adIndex < adSlotCount; adIndex++) {
                // Slot numbers start at 1, so adIndex 0 finds adsLayout1. With adSlotCount 0 the
                // loop never runs.
                LinearLayout mainAdlayout = activity.findViewById(activity.getResources().getIdentifier("adsLayout" + (adIndex + 1), "id", activity.getPackageName()));

                // A missing slot returns from the whole method, so prepareLoad is skipped for that
                // call.
                if (mainAdlayout == null) {
                    return;
                }

                mainAdlayout.setVisibility(View.VISIBLE);

                // Needs the AdMob ad, a load state of exactly 2 and adType "g". The branches are
                // tried in the order g, gs, f or fs, then a.
                if (NativeAdManager2.admobNativeAd != null && NativeAdManager2.admobLoadState == 2 && NativeAdManager2.adType.equals("g")) {
                    NativeAdView nativeAdView;
                    if (useSmallLayout) {
                        nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_small, null);
                    } else {
                        nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                    }

                    // populateAdView binds the ad into a newly inflated view on each pass, so
                    // every slot gets its own view for the same ad.
                    NativeAdManager2.populateAdView(activity, (NativeAd) NativeAdManager2.admobNativeAd, nativeAdView, useSmallLayout);

                    mainAdlayout.removeAllViews();
                    mainAdlayout.addView(nativeAdView);

                    // the last slot consumes the ad
                    if (adIndex + 1 >= adSlotCount) {
                        // Resetting only after the last slot lets every earlier slot match the
                        // same ad. With adSlotCount 3, slots 1 and 2 keep the state at 2.
                        NativeAdManager2.admobLoadState = 0;
                    }
                } else if (NativeAdManager2.admobSecondaryAd != null && NativeAdManager2.admobSecondaryLoadState == 2 && NativeAdManager2.adType.contains("gs")) {
                    NativeAdView nativeAdView;
                    if (useSmallLayout) {
                        nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_small, null);
                    } else {
                        nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                    }

                    // Same as the branch above, but with the secondary AdMob ad and its own load
                    // state.
                    NativeAdManager2.populateAdView(activity, (NativeAd) NativeAdManager2.admobSecondaryAd, nativeAdView, useSmallLayout);

                    mainAdlayout.removeAllViews();
                    mainAdlayout.addView(nativeAdView);

                    if (adIndex + 1 >= adSlotCount) {
                        NativeAdManager2.admobSecondaryLoadState = 0;
                    }
                } else if (NativeAdManager2.facebookAd instanceof Ad && NativeAdManager2.facebookLoadState == 2 && (NativeAdManager2.adType.equals("fs") || NativeAdManager2.adType.equals("f"))) {
                    com.facebook.ads.NativeAdLayout fbNativeAdLayout;
                    if (useSmallLayout) {
                        fbNativeAdLayout = (com.facebook.ads.NativeAdLayout) activity.getLayoutInflater().inflate(R.layout.facebook_native_ad_small, null);
                    } else {
                        fbNativeAdLayout = (com.facebook.ads.NativeAdLayout) activity.getLayoutInflater().inflate(R.layout.facebook_native_ad, null);
                    }

                    com.facebook.ads.NativeAd fbNativeAd = (com.facebook.ads.NativeAd) NativeAdManager2.facebookAd;
                    // unregisterView frees the ad from an earlier layout before it is registered
                    // with this one below. With several slots, the last slot ends up holding the
                    // registration.
                    fbNativeAd.unregisterView();

                    // Null or "0" uses the adsbgColor resource, and any other string is parsed as
                    // a colour.
                    if (AdsConfig.getAdsResponse().layoutBackgroundColor == null || AdsConfig.getAdsResponse().layoutBackgroundColor.equals("0")) {
                        fbNativeAdLayout.setBackgroundColor(activity.getResources().getColor(R.color.adsbgColor));

                    } else {
                        fbNativeAdLayout.setBackgroundColor(Color.parseColor(AdsConfig.getAdsResponse().layoutBackgroundColor.toString()));
                    }

                    LinearLayout adContainer = fbNativeAdLayout.findViewById(R.id.ad_native_container);
                    AdOptionsView adOptionsView = new AdOptionsView(activity, fbNativeAd, fbNativeAdLayout);
                    adContainer.removeAllViews();
                    // The container is emptied first so only one AdOptionsView sits at index 0.
                    adContainer.addView(adOptionsView, 0);

                    MediaView nativeAdIcon = fbNativeAdLayout.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = fbNativeAdLayout.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = fbNativeAdLayout.findViewById(R.id.native_ad_media);
                    nativeAdMedia.requestFocus();
                    TextView nativeAdBody = fbNativeAdLayout.findViewById(R.id.native_ad_body);
                    TextView sponsoredLabel = fbNativeAdLayout.findViewById(R.id.native_ad_sponsored_label);
                    AppCompatButton nativeAdCallToAction = fbNativeAdLayout.findViewById(R.id.native_ad_call_to_action);
                    // INVISIBLE keeps the button's space when the ad has no call to action.
                    nativeAdCallToAction.setVisibility(fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                    if (AdsConfig.getAdsResponse().ctaTextOverride == null || AdsConfig.getAdsResponse().ctaTextOverride.equals("0")) {
                        nativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());
                    } else {
                        nativeAdCallToAction.setText(AdsConfig.getAdsResponse().ctaTextOverride.toString());
                    }

                    //set button rounded or not
                    if (AdsConfig.getAdsResponse() == null || AdsConfig.getAdsResponse().roundedCtaEnabled == 0) {
                        nativeAdCallToAction.setBackgroundResource(R.drawable.rounded_5);
                    } else {
                        nativeAdCallToAction.setBackgroundResource(R.drawable.btn_rounded_20);
                    }

                    // The wrapped drawable takes the tint and is set back on the button at the
                    // end.
                    Drawable buttonDrawable = androidx.core.graphics.drawable.DrawableCompat.wrap(nativeAdCallToAction.getBackground());

                    if (AdsConfig.getAdsResponse().ctaColorOverride == null || AdsConfig.getAdsResponse().ctaColorOverride.equals("0")) {
                        //cta button color
                        DrawableTints.tintWithColorRes(activity, R.color.adsbuttonColor, buttonDrawable);
                    } else {
                        //cta button color
                        androidx.core.graphics.drawable.DrawableCompat.setTint(buttonDrawable, Color.parseColor(AdsConfig.getAdsResponse().ctaColorOverride.toString()));
                    }

                    nativeAdCallToAction.setBackground(buttonDrawable);

                    nativeAdTitle.setText(fbNativeAd.getAdvertiserName());
                    nativeAdBody.setText(fbNativeAd.getAdBodyText());
                    sponsoredLabel.setText(fbNativeAd.getSponsoredTranslation());

                    // The clicks come from the title, button and media view, and the icon and text
                    // views are left out.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    clickableViews.add(nativeAdMedia);

                    fbNativeAd.registerViewForInteraction(fbNativeAdLayout, nativeAdMedia, nativeAdIcon, clickableViews);

                    mainAdlayout.removeAllViews();

                    mainAdlayout.addView(fbNativeAdLayout);

                    if (adIndex + 1 >= adSlotCount) {
                        // The Facebook load state is cleared only at the last slot, as in the
                        // AdMob branches.
                        NativeAdManager2.facebookLoadState = 0;
                    }
                } else if (NativeAdManager2.maxNativeView instanceof MaxNativeAdView && NativeAdManager2.maxLoadState == 2 && useSmallLayout == false && NativeAdManager2.adType.equals("a")) {
                    // Used only with the full layout. With px 150 the slot's layout params get a
                    // height of 550 pixels.
                    mainAdlayout.getLayoutParams().height = px + 400;
                    mainAdlayout.removeAllViews();
                    mainAdlayout.addView((MaxNativeAdView) NativeAdManager2.maxNativeView);
                    // One MaxNativeAdView can have only one parent, so its state is reset at the
                    // first slot that takes it.
                    NativeAdManager2.maxLoadState = 0;
                } else {
                    // A slot with no matching ad is hidden again after being made visible at the
                    // top of the loop.
                    mainAdlayout.setVisibility(View.GONE);
                }

                ImageView loadingImage = activity.findViewById(activity.getResources().getIdentifier("ivHideImage", "id", activity.getPackageName()));
                // ivHideImage is hidden when any of the four ad objects exists, without checking
                // load states or adType.
                if (loadingImage != null && (NativeAdManager2.admobNativeAd != null || NativeAdManager2.admobSecondaryAd != null || NativeAdManager2.facebookAd instanceof Ad || NativeAdManager2.maxNativeView instanceof MaxNativeAdView)) {
                    loadingImage.setVisibility(View.GONE);
                }

            }

            // Runs only when every slot was found, after all of them have been filled.
            NativeAdManager2.prepareLoad(activity);
        } else {
            // The arguments are stored on NativeAdManager first because loadAdByType gets only the
            // activity and renderAdSlots gets nothing.
            NativeAdManager.activity = activity;
            NativeAdManager.adHeight = adHeight;
            NativeAdManager.slotCount = adSlotCount;
            NativeAdManager.useSmallLayout = useSmallLayout;

            String adAppId = AdUtils.adAppId;
            // A load needs a connection and a non-zero adsResponse, and then nextNativeIndex must
            // return 0. Otherwise renderAdSlots runs with what the manager already holds.
            if (AdUtils.isConnected(activity) && AdsConfig.getAdsResponse() != null && AdsConfig.getAdsResponse().adsResponse != null && AdsConfig.getAdsResponse().adsResponse != 0) {
                if (AdIdRotator.nextNativeIndex() == 0) {
                    // adType and fallbackPending are set before loadAdByType is called, and the
                    // return skips renderAdSlots for this call.
                    NativeAdManager.adType = AdIdRotator.nextNativeAdType();
                    NativeAdManager.fallbackPending = "1";
                    NativeAdManager.loadAdByType(activity);
                    return;
                }
            }

            // Reached offline, with adsResponse null or 0, or when the rotator index is not 0.
            NativeAdManager.renderAdSlots();
        }
    }


}
