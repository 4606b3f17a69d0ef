/*
 * Runs a chain of interstitial loads across several ad networks, keeping each network's ad,
 * loading flag and the round position in static fields that the listener classes in this package
 * read and reset. initSequence starts a round by choosing a network code into networkSequence and
 * setting phase to "1", and loadNextAd dispatches on that code to one network's load call. Each
 * load-failure listener calls advance, which moves phase from "1" to "2" to "0" and does nothing
 * at "0", so a round ends once its recheck attempt fails. Dismiss and show-failure listeners clear
 * the held ad and call initSequence for the next round.
 */
package app.interstitial;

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
import ads.helper.AdsConfig;
import ads.helper.AdUtils;
import ads.helper.FailedAdsRegistry;

public class AdManager {
    /**
     * Receives onSuccess after a shown ad closes and onFailure when showing fails; the listeners
     * call it without a null check, so it must be set before any ad is shown.
     */
    public static AdFlowHandler tracker;

    /**
     * Each network keeps a held ad and a loading flag; loadNextAd skips that network while either
     * is set, and only that network's listeners clear them.
     */
    public static InterstitialAd facebookInterstitial = null;
    public static boolean facebookLoading = false;

    public static MaxInterstitialAd appLovinInterstitial = null;
    public static boolean appLovinLoading = false;

    public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial = null;
    public static AdManagerInterstitialAd gsInterstitial = null;
    public static boolean admobLoading = false, gsLoading = false;

    public static IUnityAdsShowListener unityShowListener;
    public static boolean unityLoading = false;
    /**
     * Set when a Unity load succeeds and cleared when a load fails or a show ends; loadNextAd
     * never reads it.
     */
    public static boolean unityReady = false;

    /**
     * phase "1" is a round's first attempt, "2" the fail-id attempt and "0" the recheck attempt or
     * no round at all.
     */
    public static String phase = "0", networkSequence = "0";

    // After a failed load, tries the fail ad id first and then the recheck ad id.
    public static void advance(Activity activity) {
        // For example, if "g" fails at phase "1", phase becomes "2" and the fail id for "g" is
        // loaded; if that also fails, phase becomes "0" and its recheck id is loaded; a third
        // failure arrives with phase "0" and nothing happens.
        if (phase.equals("1")) {
            phase = "2"; networkSequence = FailedAdsRegistry
                    .getInterstitialFailAdId(networkSequence);
            loadNextAd(activity);
        } else if (phase.equals("2")) {
            phase = "0";
            networkSequence = FailedAdsRegistry
                    .getInterstitialRecheckAdId(
                            networkSequence);
            loadNextAd(activity);
        }
    }

    // Loads an interstitial from the network selected by networkSequence.
    public static void loadNextAd(Activity activity) {
        // Sequences are matched exactly except "gs", which is matched with contains, so any
        // sequence holding "gs" that is not an exact match of an earlier branch takes the Ad Manager
        // path.
        if (networkSequence.equals("g")) {
            String appId = AdUtils.adAppId;

            // When the SDK is not ready this branch returns without calling advance, so the round
            // stops instead of falling back; the "gs", "a" and "u" branches do the same.
            if (!AdUtils.isMobileAdsReady) {
                admobInterstitial = null;
                return;
            }

            FallbackAdCallback fallbackCallback = new FallbackAdCallback(activity);
            // Allows one load or held ad at a time: the flag set just below stays true until
            // AdmobLoadCallback reports either outcome.
            if (admobLoading || admobInterstitial != null) return;

            AdRequest request = new AdRequest.Builder().build();
            admobLoading = true;
            com.google.android.gms.ads.interstitial.InterstitialAd.load(activity,
                    "ca-app-pub-3940256099942544/1033173712",
                    request,
                    new AdmobLoadCallback(fallbackCallback, activity));

        } else if (networkSequence.contains("gs")) {
            String adUnitId = AdIdRotator.getInterstitialUnitId(networkSequence);
            if (!AdUtils.isMobileAdsReady) {
                String appId = AdUtils.adAppId;
                gsInterstitial = null;
                return;
            }

            // This callback is passed to the load callback, which attaches it to the loaded ad so
            // a dismissal or show failure clears gsInterstitial and starts a new round.
            InterstitialCallback callback = new InterstitialCallback(activity);
            if (gsLoading || gsInterstitial != null) {
                String appId = AdUtils.adAppId;
                return;
            }

            AdManagerAdRequest gsRequest = new AdManagerAdRequest.Builder().build();
            gsLoading = true;
            AdManagerInterstitialAd.load(activity,
                    adUnitId,
                    gsRequest,
                    new AdmobGsLoadCallback(callback, activity));
            String appId = AdUtils.adAppId;

        } else if (networkSequence.equals("f")) {
            String appId = AdUtils.adAppId;
            // Both Facebook codes share one held ad and one loading flag and differ only in the
            // placement id passed.
            loadFacebookInterstitial(activity, "IMG_16_9_LINK#YOUR_PLACEMENT_ID");
        } else if (networkSequence.equals("fs")) {
            loadFacebookInterstitial(activity, AdUtils.bannerPlacementId);
        } else if (networkSequence.equals("a")) {
            String appId = AdUtils.adAppId;

            if (!AdUtils.isAppLovinReady) {
                appLovinInterstitial = null;
                return;
            }

            if (appLovinLoading || appLovinInterstitial != null) return;

            appLovinLoading = true;

            // The ad object is stored before it loads, so the non-null check above also blocks new
            // loads until the listener clears it on load failure, hide or display failure.
            appLovinInterstitial = new MaxInterstitialAd("YOUR_AD_UNIT_ID", activity);
            appLovinInterstitial.setListener(new AppLovinInterstitialListener(activity));
            appLovinInterstitial.loadAd();

        } else if (networkSequence.equals("u")) {
            String appId = AdUtils.adAppId;

            // Only an in-flight load blocks this branch; since unityReady is not checked, a call
            // while an ad is ready starts another load.
            if (!AdUtils.isUnityReady || unityLoading) {
                return;
            }

            unityShowListener = new UnityShowListener(activity);
            UnityLoadListener loadListener = new UnityLoadListener(activity);

            unityLoading = true;
            UnityAds.load("Interstitial_Android", loadListener);
        } else {
            // An unrecognised code loads nothing and does not call advance, so the round ends
            // here.
            String appId = AdUtils.adAppId;
        }
    }

    // Starts a new fallback round when connected and interstitials are enabled.
    public static void initSequence(Activity activity) {
        String appId = AdUtils.adAppId;

        if (AdUtils.isConnected(activity)) {

            // A missing response, or a missing or zero interstitialStatus, means no round starts.
            if (AdsConfig.getAdsResponse() != null && AdsConfig.getAdsResponse().interstitialStatus != null) {
                if (AdsConfig.getAdsResponse().interstitialStatus != 0) {
                    // A round begins only when nextIndexA returns 0; for any other value
                    // networkSequence and phase keep their old values.
                    if (AdIdRotator.nextIndexA() == 0) {
                        networkSequence = AdIdRotator.nextIdB();
                        phase = "1";
                        loadNextAd(activity);
                    }
                }
            }

        }
    }
    /**
     * Builds a fresh listener on every call but loads only when no Facebook load is running and no
     * ad is held; that listener then clears the state and drives the round.
     */
    public static void loadFacebookInterstitial(Activity activity, String placementId) {
        InterstitialAdListener facebookListener = new InterstitialAdListener() {
            @Override
            public void onAdClicked(Ad ad) {
                AdFlowHandler tracker_ = AdManager.tracker;
                String sequence_ = AdManager.networkSequence;
                String appId = AdUtils.adAppId;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The loaded ad stays in facebookInterstitial, so the guard below keeps blocking
                // reloads until it is dismissed.
                facebookLoading = false;
                AdFlowHandler tracker_ = AdManager.tracker;
                String sequence_ = AdManager.networkSequence;
                String appId = AdUtils.adAppId;
            }

            @Override
            public void onError(Ad ad, AdError e) {
                facebookInterstitial = null; facebookLoading = false;
                AdFlowHandler tracker_ = AdManager.tracker;
                String sequence_ = AdManager.networkSequence;
                e.getErrorMessage();
                String appId = AdUtils.adAppId;
                // Only error codes 1001 and 1002 fall back through advance; any other error ends
                // the round with nothing held.
                if (e.getErrorCode() == 1001 || e.getErrorCode() == 1002) {
                    advance(activity);
                }
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Clearing the ad before initSequence lets a new round that picks a Facebook code
                // pass the guard in loadFacebookInterstitial.
                facebookInterstitial = null ;
                tracker.onSuccess();
                AdManager.initSequence(activity);
                AdFlowHandler tracker_ = AdManager.tracker;
                String sequence_ = AdManager.networkSequence;
                String appId = AdUtils.adAppId;
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                AdFlowHandler tracker_ = AdManager.tracker;
                String sequence_ = AdManager.networkSequence;
                String appId = AdUtils.adAppId;
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                AdFlowHandler tracker_ = AdManager.tracker;
                String sequence_ = AdManager.networkSequence;
                String appId = AdUtils.adAppId;
            }
        };

        if (!facebookLoading && facebookInterstitial == null) {
            facebookLoading = true;
            facebookInterstitial = new InterstitialAd(activity, placementId);
            facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig()
                    .withAdListener(facebookListener).build());
            String appId = AdUtils.adAppId;
        } else {
            String appId = AdUtils.adAppId;
        }
    }

}
