/*
 * Runs one interstitial request at a time across several ad networks, chosen by the static adKey.
 * loadAd starts a load for that network or reuses a cached ad, each load callback calls showAd,
 * and show-failure or dismiss callbacks report to flowHandler. A failed load goes to advance,
 * which uses state and FailedAdsRegistry to pick a new adKey and calls loadAd again. Control
 * therefore cycles through loadAd, a callback and advance until an ad shows or failure is
 * reported. Cached ads and loading flags are public statics that the listener classes in this
 * package set and clear.
 */
package app.interstitial;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import ads.helper.AdIdRotator;
import ads.helper.AdUtils;
import ads.helper.FailedAdsRegistry;

import adflow.AdFlowHandler;

public class AdManager2 {
    /**
     * state drives advance: from "1" a failing request may try two more keys, from "2" one more,
     * and from "0" or any other value none. adKey selects the network in loadAd and showAd.
     */
    public static String state = "0";
    public static String adKey = "0";
    public static InterstitialAd facebookAd;
    public static MaxInterstitialAd maxAd;
    public static com.unity3d.ads.IUnityAdsShowListener unityShowListener;
    /**
     * Each loading flag is true only while that network's load is pending. loadAd checks it
     * together with the cached ad, so a repeated request neither starts a second load nor shows an
     * ad that is still loading.
     */
    public static boolean unityReady, unityLoading, facebookLoading, maxLoading;
    public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;
    public static AdManagerInterstitialAd gsInterstitial;
    public static boolean gsLoading, admobLoading;
    /**
     * Receives the failure and close reports from this class and its listeners, so it must be set
     * before loadAd or advance runs.
     */
    public static AdFlowHandler flowHandler;

    // Moves on to the next ad network in the fallback chain, or reports failure.
    public static void advance(Activity a) {
        // Trace: with state "1" and adKey "g", a failed AdMob load sets state "2" and adKey to the
        // registry's fail id for "g". If that key fails too, state becomes "0" and adKey the
        // recheck id, and one more failure reaches onAdFailed. State changes before loadAd so that
        // the next failure moves one step on instead of repeating this one.
        if (state.equals("1")) {
            state = "2";
            adKey = FailedAdsRegistry.getInterstitialFailAdId(adKey);
            loadAd(a);
        } else if (state.equals("2")) {
            state = "0";
            adKey = FailedAdsRegistry.getInterstitialRecheckAdId(adKey);
            loadAd(a);
        } else {
            flowHandler.onAdFailed();
        }
    }

    /**
     * Each network branch follows one pattern. If the SDK is not ready, it reports failure. With
     * no pending load and no cached ad, it starts a load whose callback shows the ad. A cached ad
     * with no pending load is shown at once. During a pending load the call does nothing and
     * leaves the callback to show. Unknown keys report failure.
     */
    public static void loadAd(Activity activity) {
        if (adKey.equals("g")) {
            if (!AdUtils.isMobileAdsReady) {
                admobInterstitial = null;
                flowHandler.onAdFailed();
                return;
            }
            FullScreenContentCallback callback = new AdmobCallback();
            if (!admobLoading &&
                    admobInterstitial == null) {
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest request = builder.build();
                admobLoading = true;
                com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, "YOUR_ADMOB_INTERSTITIAL_ID",
                        request, new AdmobLoadCallback2(callback, activity));
            } else if (!admobLoading &&
                    admobInterstitial != null) {
                showAd(activity);
            }
        } else if(adKey.contains("gs")) {
            // Any key containing "gs" lands here, since a plain "g" was taken by the branch above;
            // AdIdRotator turns the key into the unit id.
            String gsUnitId = AdIdRotator.getInterstitialUnitId(adKey);
            if(!AdUtils.isMobileAdsReady){
                gsInterstitial = null;
                flowHandler.onAdFailed();
                return;
            }
            GsAdmobCallback gsCallback = new GsAdmobCallback();
            if(!gsLoading && gsInterstitial == null){
                AdManagerAdRequest.Builder gsBuilder =
                        new AdManagerAdRequest.Builder();
                AdManagerAdRequest gsRequest = gsBuilder.build();
                gsLoading = true;
                AdManagerInterstitialAd.load(activity, gsUnitId,
                        gsRequest, new GsLoadCallback(gsCallback, activity));
            } else if(!gsLoading && gsInterstitial != null){
                showAd(activity);
            }

        } else if (adKey.equals("f")) {
            loadFacebookAd(activity, "IMG_16_9_LINK#YOUR_PLACEMENT_ID");
        } else if (adKey.equals("fs")) {
            loadFacebookAd(activity, AdUtils.bannerPlacementId);
        } else if (adKey.equals("a")) {
            if (!AdUtils.isAppLovinReady) {
                maxAd = null;
                flowHandler.onAdFailed();
                return;
            }
            if (!maxLoading && maxAd == null) {
                maxLoading = true;
                // maxAd is assigned before loading, so it is non-null during the load; only
                // maxLoading stops a second call from reaching showAd early, where isReady is
                // checked as well.
                maxAd = new MaxInterstitialAd("YOUR_MAX_AD_UNIT_ID", activity);
                maxAd.setListener(new AppLovinListener(activity));
                maxAd.loadAd();
            } else if (!maxLoading && maxAd != null) {
                showAd(activity);
            }

        } else if (adKey.equals("u")) {
            if (!AdUtils.isUnityReady) {
                flowHandler.onAdFailed();
                return;
            }
            // Unity keeps no ad object: unityReady, set by the load listener and cleared by the
            // show listener, plays that role, and a new show listener is made for each load.
            if (!unityLoading && !unityReady) {
                unityShowListener = new UnityShowListener2();
                UnityLoadListener2 loadListener = new UnityLoadListener2(activity);
                unityLoading = true;
                UnityAds.load("Interstitial_Android", loadListener);
            } else if (!unityLoading && unityReady) {
                showAd(activity);
            }
        } else {
            flowHandler.onAdFailed();
        }
    }

    public static void loadFacebookAd(Activity activity, String placementId) {
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                facebookAd = null;
                facebookLoading = false;
                adError.getErrorMessage();
                // Only these error codes fall back to the next network.
                if (adError.getErrorCode() != 1001 && adError.getErrorCode() != 1002) {
                    flowHandler.onAdFailed();
                } else {
                    AdManager2.advance(activity);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                facebookLoading = false;
                AdManager2.showAd(activity);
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
                // Clearing facebookAd makes the next "f" or "fs" request start a new load rather
                // than reach showAd with an ad already shown.
                facebookAd = null;
                flowHandler.onAdClosed();
            }
        };

        if (!facebookLoading && facebookAd == null) {
            facebookLoading = true;
            facebookAd = new InterstitialAd(activity, placementId);
            facebookAd.loadAd(
                    facebookAd.buildLoadAdConfig()
                            .withAdListener(listener)
                            .build());
        } else if (!facebookLoading && facebookAd != null) {
            showAd(activity);
        }
    }

    public static void showAd(Activity activity) {
        // Shows only while the app process is at least STARTED according to ProcessLifecycleOwner,
        // and otherwise reports failure. The AdUtils timer is cancelled before the network checks,
        // so it stops even when nothing is ready and the call ends in onAdFailed.
        if ((ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0)) {
            if (!AdUtils.timerFinished) {
                AdUtils.cancelTimer();
            }
            // Each branch checks readiness, because loadAd and every load callback call showAd.
            if (adKey.equals("g") &&
                    (admobInterstitial != null)) {
                admobInterstitial.show(activity);
            } else if(adKey.contains("gs") &&
                    (gsInterstitial != null)){
                gsInterstitial.show(activity);
            } else if (adKey.equals("f") &&
                    (facebookAd != null) && facebookAd.isAdLoaded()) {
                facebookAd.show();
            } else if (adKey.equals("fs") &&
                    (facebookAd != null) && facebookAd.isAdLoaded()) {
                facebookAd.show();
            } else if (adKey.equals("a") &&
                    (maxAd != null) && maxAd.isReady()) {
                maxAd.showAd();
            } else if (adKey.equals("u") &&
                    unityReady && unityShowListener != null) {
                UnityAds.show(activity, "Interstitial_Android",
                        new UnityAdsShowOptions(), unityShowListener);
            } else {
                flowHandler.onAdFailed();
            }
        } else {
            flowHandler.onAdFailed();
        }
    }
}
