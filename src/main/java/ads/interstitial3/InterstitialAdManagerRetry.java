/*
 * Preloads an interstitial for a later show. It uses the same network codes and fallback steps as
 * InterstitialAdManager but keeps its own static state and callbacks. The AdMob, "gs", AppLovin
 * and Facebook load callbacks here only record the result, and the retry close and show-failure
 * callbacks call prepareState. prepareState picks a network through AdIdRotator.nextIdB and loads
 * again. Load failures lead only to advanceAndLoad's fallbacks; the controller hears only about
 * closes and show failures.
 */
package ads.interstitial3;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import adflow.AdFlowHandler;
import ads.helper.AdIdRotator;
import ads.helper.AdUtils;
import ads.helper.AdsConfig;
import ads.helper.FailedAdsRegistry;

public class InterstitialAdManagerRetry {
    public static AdFlowHandler controller;
    /**
     * Same fallback position as InterstitialAdManager.step. prepareState resets it to "1" before
     * each preload.
     */
    public static String step = "0";
    public static String adType = "0";

    /**
     * These per-network ads and flags are separate from InterstitialAdManager's, so loads here and
     * there keep separate guards.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd admobAd;
    public static boolean admobLoading = false;
    public static AdManagerInterstitialAd gsAd;
    public static boolean gsLoading = false;
    public static InterstitialAd facebookAd;
    public static boolean facebookLoading = false;
    public static MaxInterstitialAd applovinAd;
    public static boolean applovinLoading = false;
    public static boolean unityLoading = false;
    public static boolean unityLoaded = false;
    /**
     * Replaced with a new UnityRetryShowListener at each Unity load.
     */
    public static IUnityAdsShowListener unityShowListener;

    // Falls back to the next ad network after a failure, at most two steps.
    public static void advanceAndLoad(Activity activity) {
        // With no else branch, a failure at step "0" ends the preload quietly, with no controller
        // call.
        if (step.equals("1")) {
            step = "2";
            adType = FailedAdsRegistry.getInterstitialFailAdId(adType);
            loadAd(activity);
        } else if (step.equals("2")) {
            step = "0";
            adType = FailedAdsRegistry.getInterstitialRecheckAdId(adType);
            loadAd(activity);
        }
    }

    public static void loadAd(final Activity activity) {
        if (adType.equals("g")) {
            String unitId = "ca-app-pub-3940256099942544/1033173712";
            // If the SDK is not ready, there is no preload; the call returns without a fallback or
            // any controller notice.
            if (!AdUtils.isMobileAdsReady) {
                admobAd = null;
                return;
            }
            AdmobRetryFullScreenCallback fullScreenCallback = new AdmobRetryFullScreenCallback(activity);
            // Only the idle, empty case loads. If an ad is already stored or loading, the call
            // does nothing, since this class has no show step.
            if (!admobLoading && admobAd == null) {
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest request = builder.build();
                admobLoading = true;
                com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, unitId, request, new AdmobRetryLoadCallback(fullScreenCallback, activity));
            }
        } else if (adType.contains("gs")) {
            // Every adType containing "gs" shares gsAd and gsLoading, whatever unit id AdIdRotator
            // returns.
            String unitId = AdIdRotator.getInterstitialUnitId(adType);
            if (!AdUtils.isMobileAdsReady) {
                gsAd = null;
                return;
            }
            GsRetryFullScreenCallback fullScreenCallback = new GsRetryFullScreenCallback(activity);
            if (!gsLoading && gsAd == null) {
                AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
                AdManagerAdRequest request = builder.build();
                gsLoading = true;
                AdManagerInterstitialAd.load(activity, unitId, request, new GsRetryLoadCallback(fullScreenCallback, activity));
            }
        } else if (adType.equals("f")) {
            String placementId = "IMG_16_9_LINK#YOUR_PLACEMENT_ID";
            loadFacebookAd(activity, placementId);
        } else if (adType.equals("fs")) {
            String placementId = AdUtils.bannerPlacementId;
            loadFacebookAd(activity, placementId);
        } else if (adType.equals("a")) {
            String unitId = "YOUR_AD_UNIT_ID";
            if (!AdUtils.isAppLovinReady) {
                applovinAd = null;
                return;
            }
            if (!applovinLoading && applovinAd == null) {
                applovinLoading = true;
                applovinAd = new MaxInterstitialAd(unitId, activity);
                // AppLovinRetryListener does not show on load, so applovinAd stays ready for a
                // later show.
                applovinAd.setListener(new AppLovinRetryListener(activity));
                applovinAd.loadAd();
            }
        } else if (adType.equals("u")) {
            String placementId = "Interstitial_Android";
            if (!AdUtils.isUnityReady) {
                return;
            }
            // Unlike the show-now flow, only unityLoading is checked here, so a new load starts
            // even when unityLoaded is already true.
            if (!unityLoading) {
                // Bound to this activity so that its completion and failure handlers can call
                // prepareState.
                unityShowListener = new UnityRetryShowListener(activity);
                UnityRetryLoadListener loadListener = new UnityRetryLoadListener(activity);
                unityLoading = true;
                UnityAds.load(placementId, loadListener);
            }
        }
    }

    // Preloads the next interstitial when online and enabled by the ads config.
    public static void prepareState(Activity activity) {
        // Requires a connection, a non-null ads response and a non-zero preloadEnabled. A null
        // preloadEnabled counts as off.
        if (AdUtils.isConnected(activity) && AdsConfig.getAdsResponse() != null && AdsConfig.getAdsResponse().preloadEnabled != null && AdsConfig.getAdsResponse().preloadEnabled.intValue() != 0) {
            // A new network is chosen and step is reset to "1", so the preload gets both
            // fallbacks.
            adType = AdIdRotator.nextIdB();
            step = "1";
            loadAd(activity);
        }
    }

    /**
     * Starts a Facebook interstitial preload with the same idle guard as the other networks. Its
     * listener only records a load; on dismissal it clears the ad, reports the close and preloads
     * again.
     */
    public static void loadFacebookAd(final Activity activity, String placementId) {
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // The loaded ad stays in facebookAd and nothing is shown here.
                facebookLoading = false;
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                facebookAd = null;
                facebookLoading = false;
                advanceAndLoad(activity);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                facebookAd = null;
                controller.onAdClosed();
                prepareState(activity);
            }
        };
        if (!facebookLoading && facebookAd == null) {
            facebookLoading = true;
            facebookAd = new InterstitialAd(activity, placementId);
            InterstitialAd.InterstitialLoadAdConfig config = facebookAd.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener).build();
            facebookAd.loadAd(config);
        }
    }
}
