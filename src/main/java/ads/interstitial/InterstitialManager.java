/*
 * Runs one interstitial request through a chain of ad networks and shows the first ad that loads.
 * loadAdForType reads adType and starts a load, shows an ad already held, or waits on a pending
 * load. The network's load listener then calls showAd on success or advanceStage on failure;
 * advanceStage swaps adType for a fallback from FailedAdsRegistry and tries again. All state is
 * static and shared with the listener classes, which clear the per-network ad and loading fields
 * and report the outcome to the single AdFlowHandler in callback.
 */
package ads.interstitial;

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

import ads.helper.AdIdRotator;
import ads.helper.AdUtils;
import ads.helper.FailedAdsRegistry;
import adflow.AdFlowHandler;

public class InterstitialManager {

    /**
     * This must be set before loadAdForType, advanceStage or showAd runs, because every failure
     * branch and every listener calls it directly.
     */
    public static AdFlowHandler callback;
    public static String stage = "0";  // "1"=first attempt, "2"=fail fallback, "0"=no fallback left
    /**
     * The network code for the current attempt. "g" is a Google Mobile Ads interstitial, any
     * string containing "gs" is Ad Manager with a unit from AdIdRotator, "f" and "fs" are Audience
     * Network with two placements, "a" is AppLovin MAX and "u" is Unity. Any other value,
     * including the initial "0", fails at once.
     */
    public static String adType = "0";

    public static com.google.android.gms.ads.interstitial.InterstitialAd admobAd;
    public static AdManagerInterstitialAd gsAd;
    public static InterstitialAd facebookAd;
    public static MaxInterstitialAd appLovinAd;
    /**
     * Each network has a loading flag paired with a held ad (unityReady for Unity). Together they
     * decide whether loadAdForType starts a load, shows a held ad, or does nothing while a load is
     * in flight.
     */
    public static boolean admobLoading;
    public static boolean gsLoading;
    public static boolean facebookLoading;
    public static boolean appLovinLoading;
    public static boolean unityReady;
    public static boolean unityLoading;
    public static IUnityAdsShowListener unityShowListener;

    /**
     * Walks the fallback ladder. Stage "1" becomes "2" with the fail ad type, "2" becomes "0" with
     * the recheck type, and "0" or any other value ends with onAdFailed. For example, stage "1"
     * with "g" failing leads to stage "2" with getInterstitialFailAdId("g"); if that fails, stage
     * "0" with the recheck type; a third failure reports failure. stage is updated before
     * loadAdForType, so a failure reported during that load sees the new stage.
     */
    public static void advanceStage(Activity activity) {
        if (stage.equals("1")) {
            stage = "2";
            adType = FailedAdsRegistry.getInterstitialFailAdId(adType);
            loadAdForType(activity);
        } else if (stage.equals("2")) {
            stage = "0";
            adType = FailedAdsRegistry.getInterstitialRecheckAdId(adType);
            loadAdForType(activity);
        } else {
            callback.onAdFailed();
        }
    }

    public static void loadAdForType(Activity activity) {
        if (adType.equals("g")) {
            final String TAG = AdUtils.adAppId;
            // If the SDK is not ready, the request ends here with onAdFailed and no fallback
            // network is tried.
            if (AdUtils.isMobileAdsReady) {
                final AdmobFullScreenCallback admobFullScreenCallback = new AdmobFullScreenCallback();
                // A load starts only when none is pending and no ad is held. A held ad is shown
                // right away. While a load is pending nothing happens, and that load's callback
                // finishes the request.
                if (!admobLoading && admobAd == null) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    admobLoading = true;
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, "ca-app-pub-3940256099942544/1033173712", adRequest,
                            new AdmobLoadCallback(admobFullScreenCallback, activity));
                } else {
                    if (!admobLoading && admobAd != null) {
                        InterstitialManager.showAd(activity);
                    }
                }
            } else {
                admobAd = null;
                callback.onAdFailed();
            }
        } else if (adType.contains("gs")) {
            // The unit id comes from the full adType string, so different "gs" variants can map to
            // different units.
            final String adUnitId = AdIdRotator.getInterstitialUnitId(adType);
            final String TAG = AdUtils.adAppId;
            if (AdUtils.isMobileAdsReady) {
                final AdmobFullScreenCallbackGs gsFullScreenCallback = new AdmobFullScreenCallbackGs();
                if (!gsLoading && gsAd == null) {
                    AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
                    gsLoading = true;
                    AdManagerInterstitialAd.load(activity, adUnitId, adRequest,
                            new AdmobLoadCallbackGs(gsFullScreenCallback, activity));
                } else {
                    if (!gsLoading && gsAd != null) {
                        InterstitialManager.showAd(activity);
                    }
                }
            } else {
                gsAd = null;
                callback.onAdFailed();
            }
        } else if (adType.equals("f")) {
            // Both Audience Network codes share the single facebookAd slot and differ only in the
            // placement id passed in.
            InterstitialManager.loadFacebookAd(activity, "IMG_16_9_LINK#YOUR_PLACEMENT_ID");
        } else if (adType.equals("fs")) {
            InterstitialManager.loadFacebookAd(activity, AdUtils.bannerPlacementId);
        } else if (adType.equals("a")) {
            final String TAG = AdUtils.adAppId;
            // Without AppLovin initialisation the request fails immediately, and advanceStage is
            // not consulted.
            if (!AdUtils.isAppLovinReady) {
                appLovinAd = null;
                callback.onAdFailed();
            } else if (!appLovinLoading && appLovinAd == null) {
                appLovinLoading = true;
                // A new MaxInterstitialAd is built for each load and bound to this activity; its
                // listener calls showAd once the load succeeds.
                appLovinAd = new MaxInterstitialAd("YOUR_MAX_AD_UNIT_ID", activity);
                appLovinAd.setListener(new AppLovinInterstitialListener(activity));
                appLovinAd.loadAd();
            } else {
                if (!appLovinLoading && appLovinAd != null) {
                    InterstitialManager.showAd(activity);
                }
            }
        } else if (adType.equals("u")) {
            final String adUnitId = "Interstitial_Android";
            final String TAG = AdUtils.adAppId;
            // Unity keeps no ad object: unityReady marks a loaded unit, and unityShowListener,
            // created alongside each load, is what showAd needs later.
            if (!AdUtils.isUnityReady) {
                callback.onAdFailed();
            } else {
                if (!unityLoading && !unityReady) {
                    unityShowListener = new UnityShowListener();
                    unityLoading = true;
                    UnityAds.load(adUnitId, new UnityLoadListener(activity));
                } else {
                    if (!unityLoading && unityReady) {
                        InterstitialManager.showAd(activity);
                    }
                }
            }
        } else {
            callback.onAdFailed();
        }
    }

    /**
     * Loads or shows an Audience Network interstitial for the given placement. The anonymous
     * listener is built on every call but is attached only when a new load starts, so it reaches
     * the ad through the activity captured here.
     */
    public static void loadFacebookAd(Activity activity, String placementId) {
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

                final String TAG = AdUtils.adAppId;
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                InterstitialManager.facebookAd = null;
                InterstitialManager.callback.onAdClosed();
                final String TAG = AdUtils.adAppId;
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                InterstitialManager.facebookAd = null;
                InterstitialManager.facebookLoading = false;
                final String TAG = AdUtils.adAppId;
                adError.getErrorMessage();
                // Only error codes 1001 and 1002 move on to the next fallback network; any other
                // error ends the request with onAdFailed.
                if (adError.getErrorCode() == 1001 || adError.getErrorCode() == 1002) {
                    advanceStage(activity);
                } else {
                    callback.onAdFailed();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // facebookAd keeps the instance created below, and showAd checks isAdLoaded before
                // showing it.
                InterstitialManager.facebookLoading = false;
                final String TAG = AdUtils.adAppId;
                InterstitialManager.showAd(activity);
            }

            @Override
            public void onAdClicked(Ad ad) {

                final String TAG = AdUtils.adAppId;
            }

            @Override
            public void onLoggingImpression(Ad ad) {

                final String TAG = AdUtils.adAppId;
            }
        };
        // Works like the other networks: start a load into an empty, idle slot, show a held ad, or
        // ignore the call while a load is pending.
        if (!facebookLoading && facebookAd == null) {
            facebookLoading = true;
            facebookAd = new InterstitialAd(activity, placementId);
            facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(listener).build());
            final String TAG = AdUtils.adAppId;
        } else if (!facebookLoading && facebookAd != null) {
            InterstitialManager.showAd(activity);
        } else {
            final String TAG = AdUtils.adAppId;
        }
    }

    /**
     * Shows whichever held ad matches adType and returns after the first show. If the matching ad
     * is missing or not ready, control falls through every block to the final check and ends in
     * onAdFailed. For example, "g" with admobAd null skips each block, fails the "u" test and
     * reports failure.
     */
    public static void showAd(Activity activity) {

        final String TAG = AdUtils.adAppId;

        // Only show while the app process is at least started
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.STARTED) < 0) {
            // Lifecycle states are ordered, so anything below STARTED means the app is not
            // visible, and the ad is reported failed rather than shown.
            callback.onAdFailed();
            return;
        } else {
            // The AdUtils timer is cancelled whenever the app is in the foreground, before it is
            // known whether any ad is actually ready.
            if (!AdUtils.timerFinished) {
                AdUtils.cancelTimer();
            }
        }

        if (adType.equals("g")) {
            if (admobAd != null) {
                admobAd.show(activity);
                return;
            }
        }

        // contains("gs") matches the same types that loadAdForType sent to Ad Manager.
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

        // For Unity, both the ready flag and the show listener from the last load are required;
        // without either, the request reports failure.
        if (adType.equals("u") && unityReady && unityShowListener != null) {
            final String adUnitId = "Interstitial_Android";
            UnityAds.show(activity, adUnitId, new UnityAdsShowOptions(), unityShowListener);
        } else {
            callback.onAdFailed();
        }
    }
}
