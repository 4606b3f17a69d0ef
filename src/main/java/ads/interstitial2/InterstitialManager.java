/*
 * Runs one interstitial request across several ad networks. loadAd picks a network from adType and
 * starts a load; each network's load listener calls showAd on success or advanceChain on failure,
 * and advanceChain swaps adType for a fallback and loads again. All state lives in static fields
 * shared with the listener classes in this package, with one ad slot and one loading flag per
 * network. Outcomes go to flowHandler.onSuccess or onFailure, so flowHandler must be set before
 * loadAd is called.
 */
package ads.interstitial2;

import android.app.Activity;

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

public class InterstitialManager {

    // ── AppLovin state ────────────────────────────────────────────────────
    public static MaxInterstitialAd appLovinInterstitial = null;
    /**
     * Each loading flag is true from the start of a load until its listener reports back; while it
     * is true, loadAd for that network returns without doing anything.
     */
    public static boolean appLovinLoading = false;

    // ── Unity state ───────────────────────────────────────────────────────
    public static boolean unityLoaded = false;
    /**
     * Unity keeps no ad object. unityLoaded marks that the placement is ready to show, and it is
     * reset after a show completes or fails.
     */
    public static boolean unityLoading = false;
    /**
     * Created at load time in loadAd; showAd refuses to show Unity while this is null.
     */
    public static IUnityAdsShowListener unityShowListener = null;

    // ── Facebook state ────────────────────────────────────────────────────
    public static InterstitialAd facebookInterstitial = null;
    public static boolean facebookLoading = false;

    // ── AdMob state ───────────────────────────────────────────────────────
    public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial = null;
    public static boolean admobLoading = false;

    // ── Ad Manager state ──────────────────────────────────────────────────
    public static AdManagerInterstitialAd adManagerAd = null;
    public static boolean adManagerLoading = false;

    // ── Shared state ──────────────────────────────────────────────────────
    public static AdFlowHandler flowHandler;

    // The type ("g", "gs…", "f", "fs", "a", "u") decides which ad network to load;
    // the step tracks how far the fallback chain has gone.
    public static String adType = "0";
    /**
     * Both start as "0". With adStep "0", a failure reaching advanceChain ends the flow, and an
     * adType of "0" makes loadAd fail immediately.
     */
    public static String adStep = "0";

    // Moves one step along the fallback chain and loads the ad type chosen for that step.
    // step 1 → step 2, step 2 → step 0; with no step left the flow fails.
    public static void advanceChain(Activity activity) {
        // Example: adStep "1" with adType "g" failing sets the step to "2" and loads whatever
        // getInterstitialFailAdId returns for "g". A failure there moves to step "0" with the
        // recheck type, and a third failure calls onFailure.
        if (adStep.equals("1")) {
            adStep = "2";
            adType = FailedAdsRegistry.getInterstitialFailAdId(adType);
            loadAd(activity);
        } else if (adStep.equals("2")) {
            adStep = "0";
            adType = FailedAdsRegistry.getInterstitialRecheckAdId(adType);
            loadAd(activity);
        } else {
            flowHandler.onFailure();
        }
    }
    /**
     * Starts a load for the network named by adType, or shows an ad already held when nothing is
     * loading. If a load is in progress it does nothing, leaving the pending listener to finish
     * the request.
     */
    public static void loadAd(Activity activity) {
        String appId = AdUtils.adAppId;

        // The exact "g" test comes before contains("gs"), so plain "g" goes to AdMob and any type
        // containing "gs" goes to Ad Manager.
        if (adType.equals("g")) {
            // When AdUtils.isMobileAdsReady is false, the request fails at once rather than
            // advancing the chain.
            if (!AdUtils.isMobileAdsReady) {
                admobInterstitial = null;
                flowHandler.onFailure();
            } else {
                GoogleInterstitialCallback callback = new GoogleInterstitialCallback();
                if (!admobLoading && admobInterstitial == null) {
                    AdRequest googleRequest = new AdRequest.Builder().build();
                    // Set before load, so a repeated loadAd while the request is in flight neither
                    // starts a second load nor shows.
                    admobLoading = true;
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(
                            activity,
                            "ca-app-pub-3940256099942544/1033173712",
                            googleRequest,
                            new GoogleInterstitialLoader(callback, activity)

                    );
                } else if (!admobLoading && admobInterstitial != null) {
                    showAd(activity);
                }
            }
        }
        else if (adType.contains("gs")) {
            // The unit id is chosen by AdIdRotator from the full adType string.
            String unitId = AdIdRotator.getInterstitialUnitId(adType);
            if (!AdUtils.isMobileAdsReady) {
                adManagerAd = null;
                flowHandler.onFailure();
            } else {
                GoogleAdManagerCallback callback = new GoogleAdManagerCallback();
                if (!adManagerLoading && adManagerAd == null) {
                    AdManagerAdRequest googleRequest = new AdManagerAdRequest.Builder().build();
                    adManagerLoading = true;
                    AdManagerInterstitialAd.load(
                            activity,
                            unitId,
                            googleRequest,
                            new GoogleAdManagerLoader(callback, activity)

                    );
                } else if (!adManagerLoading && adManagerAd != null) {
                    showAd(activity);
                }
            }
        }
        else if (adType.equals("f")) {
            // "f" and "fs" share loadFacebookInterstitial and differ only in the placement string
            // passed to it.
            loadFacebookInterstitial(activity, "IMG_16_9_LINK#YOUR_PLACEMENT_ID");
        }
        else if (adType.equals("fs")) {
            loadFacebookInterstitial(activity, AdUtils.bannerPlacementId);
        }
        else if (adType.equals("a")) {
            if (!AdUtils.isAppLovinReady) {
                appLovinInterstitial = null;
                flowHandler.onFailure();
            } else {
                if (!appLovinLoading && appLovinInterstitial == null) {
                    appLovinLoading = true;
                    appLovinInterstitial = new MaxInterstitialAd(
                            "YOUR_AD_UNIT_ID", activity);
                    // The listener is set before loadAd, so load results reach
                    // AppLovinInterstitialListener.
                    appLovinInterstitial.setListener(new AppLovinInterstitialListener(activity));
                    appLovinInterstitial.loadAd();
                } else if (!appLovinLoading && appLovinInterstitial != null) {
                    showAd(activity);
                }
            }
        }

        else if (adType.equals("u")) {
            // Unlike the other networks, there is no ad object to clear here; not being ready only
            // reports failure.
            if (!AdUtils.isUnityReady) {
                flowHandler.onFailure();
            } else {
                if (!unityLoading && !unityLoaded) {
                    // Stored statically because showAd, called later from UnityLoadListener, needs
                    // it.
                    unityShowListener = new UnityShowListener();
                    UnityLoadListener loadListener = new UnityLoadListener(activity);
                    unityLoading = true;
                    UnityAds.load("Interstitial_Android", loadListener);
                } else if (!unityLoading && unityLoaded) {
                    showAd(activity);
                }
            }
        }

        else {
            // Any other adType, including the initial "0", fails the flow.
            flowHandler.onFailure();
        }
    }

    // ── LOAD FACEBOOK ────────────────────────────────────────────────────
    public static void loadFacebookInterstitial(Activity activity, String ad) {
        // The listener captures activity, so its load and error callbacks call showAd or
        // advanceChain for the same screen.
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override public void onLoggingImpression(Ad ad) {
                String appId = AdUtils.adAppId;
            }
            @Override public void onAdClicked(Ad ad) { String appId = AdUtils.adAppId; }
            @Override public void onInterstitialDisplayed(Ad ad) { String appId = AdUtils.adAppId; }
            @Override public void onAdLoaded(Ad ad) {
                facebookLoading = false;
                String appId = AdUtils.adAppId;
                showAd(activity);
            }
            // On error the ad is dropped, so the next Facebook attempt builds a new
            // InterstitialAd.
            @Override public void onError(Ad ad, AdError error) { facebookInterstitial = null;
                facebookLoading = false;
                error.getErrorMessage(); String appId = AdUtils.adAppId;
                advanceChain(activity);
            }
            @Override public void onInterstitialDismissed(Ad ad) { facebookInterstitial = null;
                InterstitialManager.flowHandler.onSuccess();
                String appId = AdUtils.adAppId;
            }
        };

        // Same guard as the other networks: build and load only when idle with no ad, show a held
        // ad when idle, and otherwise wait for the pending load.
        if (!facebookLoading && facebookInterstitial == null) {
            facebookLoading = true;
            facebookInterstitial = new InterstitialAd(activity, ad);
            InterstitialAd.InterstitialLoadAdConfig config = facebookInterstitial.buildLoadAdConfig().withAdListener(listener).build();
            facebookInterstitial.loadAd(config);
            String appId = AdUtils.adAppId;
        } else if (!facebookLoading && facebookInterstitial != null) {
            showAd(activity);
        } else {
            String appId = AdUtils.adAppId;
        }
    }

    // ── SHOW ──────────────────────────────────────────────────────────────
    public static void showAd(Activity activity) {
        // Only show while the app process is at least started (in the foreground).
        boolean isReady = ProcessLifecycleOwner.get().getLifecycle().getCurrentState()
                .isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED);
        // A backgrounded process counts as a failed request, and the held ad is kept for a later
        // attempt.
        if (!isReady) {
            flowHandler.onFailure();
            String appId = AdUtils.adAppId;
            return;
        }

        // Cancelled before the type checks, so the timer stops even when no ad below turns out to
        // be ready.
        if (!AdUtils.timerFinished) {
            AdUtils.cancelTimer();
        }


        // Each branch needs the matching adType and a held ad; Facebook and AppLovin also ask
        // their SDK whether the ad is loaded.
        if (adType.equals("g") && admobInterstitial != null) {
            admobInterstitial.show(activity);
        }
        else if (adType.contains("gs") && adManagerAd != null) {
            adManagerAd.show(activity);
        }
        else if (adType.equals("f") && facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.show();
        }
        else if (adType.equals("fs") && facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.show();
        }
        else if (adType.equals("a") && appLovinInterstitial != null && appLovinInterstitial.isReady()) {
            appLovinInterstitial.showAd();
        }
        else if (adType.equals("u") && unityLoaded && unityShowListener != null) {
            String appId = AdUtils.adAppId;
            UnityAds.show(activity, "Interstitial_Android", new UnityAdsShowOptions(), unityShowListener);
        }
        else {
            // Reached when adType names no network or its ad is not ready, for example type "f"
            // whose InterstitialAd has not finished loading.
            flowHandler.onFailure();
            String appId = AdUtils.adAppId;
        }
    }
}
