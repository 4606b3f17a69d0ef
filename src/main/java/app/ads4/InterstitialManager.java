/*
 * Runs an interstitial chain across several ad networks using only static state. load() picks a
 * branch from adType and either starts a request or shows a cached ad. The network callbacks in
 * this package write back into the slot and loading flag, then call show() on success or advance()
 * on load failure. advance() rewrites adType from FailedAdsRegistry according to state and calls
 * load() again, so one chain tries at most three networks. flowHandler must be assigned before
 * load(), since failure paths call it directly.
 */
package app.ads4;

import android.app.Activity;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import ads.helper.AdIdRotator;
import ads.helper.AdUtils;
import ads.helper.FailedAdsRegistry;
import adflow.AdFlowHandler;

/**
 * Loads and shows one interstitial right away for the network chosen by adType. Each network has a
 * slot and a loading flag, so a second load() call during a request does nothing. Every path ends
 * in flowHandler.onAdClosed() or onAdFailed().
 */
public class InterstitialManager {

    /**
     * Fallback stage read by advance. "1" leaves two fallbacks, "2" leaves one, and any other
     * value, including the initial "0", makes advance report failure.
     */
    public static String state = "0";
    /**
     * Network selector for load and show. It is checked as "g", any value containing "gs", "f",
     * "fs", "a" or "u"; "g" is tested first with equals, so "gs" values reach the contains branch.
     */
    public static String adType = "0";
    public static AdFlowHandler flowHandler;

    /**
     * One slot per network. Facebook and AppLovin slots are filled when the request is created;
     * the AdMob and gs slots are filled only once an ad has loaded.
     */
    public static InterstitialAd facebookAd;
    public static AdManagerInterstitialAd gsAd;
    public static MaxInterstitialAd appLovinAd;
    public static IUnityAdsShowListener unityShowListener;

    public static com.google.android.gms.ads.interstitial.InterstitialAd admobAd;
    /**
     * Each flag is true from starting a request until its load callback, and while it is set
     * load() starts nothing for that network.
     */
    public static boolean admobLoading;
    public static boolean gsLoading;
    public static boolean facebookLoading;
    public static boolean appLovinLoading;
    public static boolean unityLoading;
    /**
     * Unity keeps no ad object here, so this flag stands for a loaded ad; UnityLoadListener sets
     * it and UnityShowListener clears it.
     */
    public static boolean unityReady;

    public static void load(Activity activity) {
        if (adType.equals("g")) {
            String adappid = AdUtils.adAppId;
            // Without SDK readiness no request is tried and the flow fails at once, with no
            // fallback through advance.
            if (!AdUtils.isMobileAdsReady) {
                admobAd=null;
                flowHandler.onAdFailed();
                return;
            }

            final FullScreenContentCallback callback = new AdMobShowCallback();

            // Three cases. Idle and empty starts a request whose callback calls show. Idle with a
            // cached ad shows it directly. A request in flight is left alone, and this call does
            // nothing.
            if (!admobLoading && admobAd == null) {
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = adRequestBuilder.build();
                admobLoading = true;
                com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, "ca-app-pub-3940256099942544/1033173712", adRequest,
                        new AdMobLoadCallback(callback,activity));
            } else if (!admobLoading && admobAd != null) {
                show(activity);
            }

        } else if (adType.contains("gs")) {
            // The unit id is taken from the rotator for the current gs adType before the readiness
            // check.
            String adUnitId = AdIdRotator.getInterstitialUnitId(adType);
            String adappid = AdUtils.adAppId;
            if (!AdUtils.isMobileAdsReady) {
                gsAd=null;
                flowHandler.onAdFailed();
                return;
            }
            final FullScreenContentCallback callback = new AdMobGsShowCallback();
            if (!gsLoading && gsAd == null) {
                AdManagerAdRequest gsAdRequest = new AdManagerAdRequest.Builder().build();
                gsLoading = true;
                AdManagerInterstitialAd.load(activity, adUnitId, gsAdRequest,
                        new AdMobGsLoadCallback(callback,activity));
            } else if (!gsLoading && gsAd != null) {
                show(activity);
            }

        } else if (adType.equals("f")) {
            String adappid = AdUtils.adAppId;
            // "f" loads a fixed placement id, while "fs" below loads AdUtils.bannerPlacementId;
            // both share the facebookAd slot and flag.
            loadFacebook(activity, "IMG_16_9_LINK#YOUR_PLACEMENT_ID");
        } else if (adType.equals("fs")) {
            String adappid = AdUtils.adAppId;
            loadFacebook(activity, AdUtils.bannerPlacementId);
        } else if (adType.equals("a")) {
            String adappid = AdUtils.adAppId;
            if (!AdUtils.isAppLovinReady) {
                appLovinAd=null;
                flowHandler.onAdFailed();
                return;
            }
            if (!appLovinLoading && appLovinAd == null) {
                appLovinLoading = true;
                // The instance is stored before loading, so appLovinAd is non-null during the
                // request; this is why show() also asks isReady().
                appLovinAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", activity);
                appLovinAd.setListener(new AppLovinAdListener(activity));
                appLovinAd.loadAd();
            } else if (!appLovinLoading && appLovinAd != null) {
                show(activity);
            }
        } else if (adType.equals("u")) {
            String adappid = AdUtils.adAppId;
            if (!AdUtils.isUnityReady) {
                flowHandler.onAdFailed();
                return;
            }

            // A new show listener is made for each Unity request, and unityReady stands in for a
            // cached ad.
            if (!unityLoading && !unityReady) {
                unityShowListener = new UnityShowListener();
                IUnityAdsLoadListener loadListener = new UnityLoadListener(activity);
                unityLoading = true;
                UnityAds.load("Interstitial_Android", loadListener);
            } else if (!unityLoading && unityReady) {
                show(activity);
            }
        } else {
            // An unrecognised adType fails the flow without trying a fallback.
            flowHandler.onAdFailed();
        }
    }

    /**
     * Builds the listener on every call but attaches it only when a new request starts, so the
     * listener from the first request keeps handling that ad.
     */
    public static void loadFacebook(Activity activity, String id) {
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                String adappid = AdUtils.adAppId;
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                facebookAd = null;
                flowHandler.onAdClosed();
                String adappid = AdUtils.adAppId;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                facebookLoading = false;
                String adappid = AdUtils.adAppId;
                // facebookLoading is already false here, so show() is not blocked and checks
                // isAdLoaded() itself.
                show(activity);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                facebookAd = null;
                facebookLoading = false;
                adError.getErrorMessage();
                String adappid = AdUtils.adAppId;
                // Only these error codes move on to the next network.
                if (adError.getErrorCode() == 1001 || adError.getErrorCode() == 1002) {
                    advance(activity);
                } else {
                    // Any other code ends the chain even if fallback stages remain.
                    flowHandler.onAdFailed();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                String adappid = AdUtils.adAppId;
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                String adappid = AdUtils.adAppId;
            }
        };
        // Only idle and empty starts a request; a loaded cached ad is shown; during a request
        // nothing happens.
        if (!facebookLoading && facebookAd == null) {
            facebookLoading = true;
            facebookAd = new InterstitialAd(activity, id);
            facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(adListener).build());
            String adappid = AdUtils.adAppId;
        } else if (!facebookLoading && facebookAd != null) {
            show(activity);
        } else {
            String adappid = AdUtils.adAppId;
        }
    }

    /**
     * Shows the cached ad for the current adType, or reports onAdFailed when none is ready or the
     * app is not in the foreground.
     */
    public static void show(Activity activity) {
        // Ads are only shown while the app process is at least started.
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.STARTED) < 0) {
            flowHandler.onAdFailed();
            String adappid = AdUtils.adAppId;
            return;
        }
        // A still-running AdUtils timer is cancelled before any ad is shown.
        if (!AdUtils.timerFinished) {
            AdUtils.cancelTimer();
        }

        // Only the branch matching adType can show; if its ad is not ready, control falls through
        // to onAdFailed at the end. Example: with adType "a", appLovinAd created and isReady()
        // false, every check fails and the flow reports failure.
        if (adType.equals("g")) {
            if (admobAd != null) {
                admobAd.show(activity);
                return;
            }
        }

        if (adType.contains("gs")) {
            if (gsAd != null) {
                gsAd.show(activity);
                return;
            }
        }

        if (adType.equals("f")) {
            if (facebookAd != null && facebookAd.isAdLoaded()) {
                facebookAd.show();
                return;
            }
        }

        if (adType.equals("fs")) {
            if (facebookAd != null && facebookAd.isAdLoaded()) {
                facebookAd.show();
                return;
            }
        }
        if (adType.equals("a")) {
            if (appLovinAd != null && appLovinAd.isReady()) {
                appLovinAd.showAd();
                return;
            }
        }
        if (adType.equals("u")) {
            if (unityReady && unityShowListener != null) {
                String adappid = AdUtils.adAppId;
                UnityAds.show(activity, "Interstitial_Android", new UnityAdsShowOptions(), unityShowListener);
                return;
            }
        }
        // Reached when no branch returned, including an unknown adType.
        flowHandler.onAdFailed();
        String adappid =  AdUtils.adAppId;
    }

    // Falls back first to the fail id, then to the recheck id, before giving up.
    public static void advance(Activity activity) {
        // Example: a chain started with state "1" that fails to load moves to "2" with the fail
        // id; a second failure sets "0" with the recheck id; a third reaches onAdFailed.
        if (state.equals("1")) {
            state = "2";
            adType = FailedAdsRegistry.getInterstitialFailAdId(adType);
            load(activity);
        } else if (state.equals("2")) {
            state = "0";
            adType = FailedAdsRegistry.getInterstitialRecheckAdId(adType);
            load(activity);
        } else {
            flowHandler.onAdFailed();
        }
    }

}
