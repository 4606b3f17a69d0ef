/*
 * Loads an interstitial from the ad network chosen by the adType code and shows it as soon as it
 * is ready, reporting the outcome to a shared AdFlowHandler. All state is static and shared with
 * the per-network callbacks: each network has a stored ad and a loading flag, which the callbacks
 * clear on close or failure. A failed load calls advanceAndLoad, which walks step from "1" to "2"
 * to "0" and swaps adType through FailedAdsRegistry. Starting at "1", one request therefore makes
 * at most three load attempts before onAdFailed. controller, adType and step must be set before
 * loadAd is called.
 */
package ads.interstitial3;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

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
import com.unity3d.ads.UnityAdsShowOptions;

import adflow.AdFlowHandler;
import ads.helper.AdIdRotator;
import ads.helper.AdUtils;
import ads.helper.FailedAdsRegistry;

public class InterstitialAdManager {
    /**
     * Receives the final onAdClosed or onAdFailed for a show request. It must be set before
     * loadAd, because failure paths call it without a null check.
     */
    public static AdFlowHandler controller;
    /**
     * Fallback position. "1" allows two more fallbacks and "2" allows one more; any other value
     * makes the next load failure final.
     */
    public static String step = "0";
    /**
     * Network code read by loadAd and showAd: "g", any string containing "gs", "f", "fs", "a" or
     * "u". Any other value fails the request at once.
     */
    public static String adType = "0";

    /**
     * Each network keeps a stored ad (for Unity, the unityLoaded flag) plus a loading flag. loadAd
     * starts a load only when idle and empty, shows when idle with an ad stored, and does nothing
     * while a load is in flight.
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
     * Created in loadAd before each Unity load. showAd will not show a Unity ad while this is
     * null.
     */
    public static IUnityAdsShowListener unityShowListener;

    // Falls back to the next ad network after a failure, at most two steps.
    public static void advanceAndLoad(Activity activity) {
        // Example: with step "1", a failed load sets step to "2", takes FailedAdsRegistry's
        // replacement for the failed adType and loads it. A second failure loads the recheck id
        // with step "0", and a third failure reaches onAdFailed.
        if (step.equals("1")) {
            step = "2";
            adType = FailedAdsRegistry.getInterstitialFailAdId(adType);
            loadAd(activity);
        } else if (step.equals("2")) {
            step = "0";
            adType = FailedAdsRegistry.getInterstitialRecheckAdId(adType);
            loadAd(activity);
        } else {
            // No fallbacks are left, so the show request ends in failure.
            controller.onAdFailed();
        }
    }

    public static void loadAd(final Activity activity) {
        if (adType.equals("g")) {
            String unitId = "ca-app-pub-3940256099942544/1033173712";
            // If the Mobile Ads SDK is not ready, the request fails at once; it does not fall back
            // to another network.
            if (!AdUtils.isMobileAdsReady) {
                admobAd = null;
                controller.onAdFailed();
                return;
            }
            // A new full-screen callback is built on every call, but it is used only when a new
            // load starts.
            AdmobFullScreenCallback fullScreenCallback = new AdmobFullScreenCallback();
            // When a load is already in flight, neither branch runs, because the running load's
            // callback shows the ad on success.
            if (!admobLoading && admobAd == null) {
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest request = builder.build();
                // Set before calling load, so that a second loadAd arriving before the callback
                // does not start a duplicate request.
                admobLoading = true;
                com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, unitId, request, new AdmobLoadCallback(fullScreenCallback, activity));
            } else if (!admobLoading && admobAd != null) {
                showAd(activity);
            }
        } else if (adType.contains("gs")) {
            // Every type containing "gs" gets its unit id from AdIdRotator but shares the single
            // gsAd slot and gsLoading flag.
            String unitId = AdIdRotator.getInterstitialUnitId(adType);
            if (!AdUtils.isMobileAdsReady) {
                gsAd = null;
                controller.onAdFailed();
                return;
            }
            GsFullScreenCallback fullScreenCallback = new GsFullScreenCallback();
            if (!gsLoading && gsAd == null) {
                AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
                AdManagerAdRequest request = builder.build();
                gsLoading = true;
                AdManagerInterstitialAd.load(activity, unitId, request, new GsLoadCallback(fullScreenCallback, activity));
            } else if (!gsLoading && gsAd != null) {
                showAd(activity);
            }
        } else if (adType.equals("f")) {
            String placementId = "IMG_16_9_LINK#YOUR_PLACEMENT_ID";
            // Both Facebook types go through loadFacebookAd and share facebookAd; only the
            // placement id differs.
            loadFacebookAd(activity, placementId);
        } else if (adType.equals("fs")) {
            String placementId = AdUtils.bannerPlacementId;
            loadFacebookAd(activity, placementId);
        } else if (adType.equals("a")) {
            String unitId = "YOUR_AD_UNIT_ID";
            // If the AppLovin SDK is not ready, the request fails without trying another network.
            if (!AdUtils.isAppLovinReady) {
                applovinAd = null;
                controller.onAdFailed();
                return;
            }
            if (!applovinLoading && applovinAd == null) {
                applovinLoading = true;
                // The MaxInterstitialAd is stored in applovinAd while it is still loading, so a
                // non-null value does not mean the ad is ready. For that reason showAd also checks
                // isReady.
                applovinAd = new MaxInterstitialAd(unitId, activity);
                applovinAd.setListener(new AppLovinInterstitialListener(activity));
                applovinAd.loadAd();
            } else if (!applovinLoading && applovinAd != null) {
                showAd(activity);
            }
        } else if (adType.equals("u")) {
            String placementId = "Interstitial_Android";
            // If Unity is not ready, the request fails. No ad field is cleared, since Unity is
            // tracked only by flags.
            if (!AdUtils.isUnityReady) {
                controller.onAdFailed();
                return;
            }
            // Unity has no ad object; unityLoaded, set by UnityLoadListener, plays the part of the
            // stored ad. The show listener is replaced before each load.
            if (!unityLoading && !unityLoaded) {
                unityShowListener = new UnityShowListener();
                UnityLoadListener loadListener = new UnityLoadListener(activity);
                unityLoading = true;
                UnityAds.load(placementId, loadListener);
            } else if (!unityLoading && unityLoaded) {
                showAd(activity);
            }
        } else {
            // An unknown adType fails the request directly, without using advanceAndLoad.
            controller.onAdFailed();
        }
    }

    /**
     * Loads a Facebook interstitial for the given placement with the same three-way guard as
     * loadAd. Its listener shows the ad on load, falls back on error and reports the close on
     * dismissal.
     */
    public static void loadFacebookAd(final Activity activity, String placementId) {
        // A new listener is built on every call, even when no load starts. It captures activity
        // for the later showAd and advanceAndLoad calls.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                facebookLoading = false;
                showAd(activity);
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
            }
        };
        if (!facebookLoading && facebookAd == null) {
            facebookLoading = true;
            // facebookAd is set before loading finishes, so showAd also checks isAdLoaded before
            // showing.
            facebookAd = new InterstitialAd(activity, placementId);
            InterstitialAd.InterstitialLoadAdConfig config = facebookAd.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener).build();
            facebookAd.loadAd(config);
        } else if (!facebookLoading && facebookAd != null) {
            showAd(activity);
        }
    }

    public static void showAd(Activity activity) {
        // Only show while the app process is at least started.
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            // When the app is started, a running AdUtils timer is cancelled here whether or not an
            // ad is then shown.
            if (!AdUtils.timerFinished) {
                AdUtils.cancelTimer();
            }
            // Each network branch returns after calling show. The outcome then arrives through
            // that network's callback or listener.
            if (adType.equals("g") && admobAd != null) {
                admobAd.show(activity);
                return;
            }
            if (adType.contains("gs") && gsAd != null) {
                gsAd.show(activity);
                return;
            }
            // Facebook and AppLovin ads are stored before they finish loading, so readiness is
            // checked as well as non-null.
            if (adType.equals("f") && facebookAd != null && facebookAd.isAdLoaded()) {
                facebookAd.show();
                return;
            }
            if (adType.equals("fs") && facebookAd != null && facebookAd.isAdLoaded()) {
                facebookAd.show();
                return;
            }
            if (adType.equals("a") && applovinAd != null && applovinAd.isReady()) {
                applovinAd.showAd();
                return;
            }
            // Unity shows by placement ID, which must match the one loaded in loadAd.
            if (adType.equals("u") && unityLoaded && unityShowListener != null) {
                UnityAds.show(activity, "Interstitial_Android", new UnityAdsShowOptions(), unityShowListener);
            } else {
                controller.onAdFailed();
            }
        } else {
            // Below STARTED, the request fails rather than waiting for the app to come back.
            controller.onAdFailed();
        }
    }
}
