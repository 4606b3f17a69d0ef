/*
 * Preloads interstitials into static slots without showing them. It keeps its own copy of the same
 * static state as InterstitialManager, and the Manager* callback classes read and write that copy.
 * Failures before a request starts return without notifying flowHandler. After a dismissal or a
 * failed show, the show callbacks call resume, which may pick the next rotated type and start
 * another preload.
 */
package app.ads4;

import android.app.Activity;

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

import ads.helper.AdIdRotator;
import ads.helper.AdUtils;
import ads.helper.AdsConfig;
import ads.helper.FailedAdsRegistry;
import adflow.AdFlowHandler;

public class InterstitialManagerAlt {
    /**
     * Same meaning as in InterstitialManager: "1" allows two fallbacks through advance, "2" one,
     * and any other value none.
     */
    public static String state = "0";
    /**
     * Selects the network branch in load, using the same values as InterstitialManager.
     */
    public static String adType = "0";
    public static AdFlowHandler flowHandler;

    public static InterstitialAd facebookAd;
    public static AdManagerInterstitialAd gsAd;
    public static MaxInterstitialAd appLovinAd;
    public static IUnityAdsShowListener unityShowListener;

    public static com.google.android.gms.ads.interstitial.InterstitialAd admobAd;
    public static boolean admobLoading;
    public static boolean gsLoading;
    public static boolean facebookLoading;
    public static boolean appLovinLoading;
    public static boolean unityLoading;
    public static boolean unityReady;


    /**
     * Unlike InterstitialManager.load, an already cached ad is left in place rather than shown,
     * and a missing SDK just returns.
     */
    public static void load(Activity activity) {
        if (adType.equals("g")) {
            String adappid = AdUtils.adAppId;
            if (!AdUtils.isMobileAdsReady) {
                admobAd=null;
                return;
            }

            final FullScreenContentCallback callback = new ManagerAdMobShowCallback(activity);

            // A request starts only when idle and empty; a cached ad or a running request makes
            // this a no-op.
            if (!admobLoading && admobAd == null) {
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = adRequestBuilder.build();
                admobLoading = true;
                com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, "ca-app-pub-3940256099942544/1033173712", adRequest,
                        new ManagerAdMobLoadCallback(callback,activity));
            }

        } else if (adType.contains("gs")) {
            String adUnitId = AdIdRotator.getInterstitialUnitId(adType);
            String adappid = AdUtils.adAppId;
            if (!AdUtils.isMobileAdsReady) {
                gsAd=null;
                return;
            }
            // A new show callback is made per call and attached only if this call's request
            // succeeds.
            final FullScreenContentCallback callback = new ManagerAdMobGsShowCallback(activity);
            if (!gsLoading && gsAd == null) {
                AdManagerAdRequest gsAdRequest = new AdManagerAdRequest.Builder().build();
                gsLoading = true;
                AdManagerInterstitialAd.load(activity, adUnitId, gsAdRequest,
                        new ManagerAdMobGsLoadCallback(callback,activity));
            }

        } else if (adType.equals("f")) {
            String adappid = AdUtils.adAppId;
            loadFacebook(activity, "IMG_16_9_LINK#YOUR_PLACEMENT_ID");
        } else if (adType.equals("fs")) {
            loadFacebook(activity, AdUtils.bannerPlacementId);
        } else if (adType.equals("a")) {
            String adappid = AdUtils.adAppId;
            if (!AdUtils.isAppLovinReady) {
                appLovinAd=null;
                return;
            }
            if (!appLovinLoading && appLovinAd == null) {
                appLovinLoading = true;
                appLovinAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", activity);
                appLovinAd.setListener(new ManagerAppLovinAdListener(activity));
                appLovinAd.loadAd();
            }
        } else if (adType.equals("u")) {
            String adappid = AdUtils.adAppId;
            if (!AdUtils.isUnityReady) {
                return;
            }

            // A request starts whenever none is in flight, because unityReady is not checked here.
            if (!unityLoading) {
                unityShowListener = new ManagerUnityShowListener(activity);
                IUnityAdsLoadListener loadListener = new ManagerUnityLoadListener(activity);
                unityLoading = true;
                UnityAds.load("Interstitial_Android", loadListener);
            }
        } else {
            // An unrecognised adType does nothing, and no fallback or failure is reported.
            String adappid = AdUtils.adAppId;
        }
    }

    /**
     * Same request logic as InterstitialManager.loadFacebook, but the loaded ad is kept rather
     * than shown, and a dismissal triggers the next preload.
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
                // The slot is cleared before resume, so the next preload can create a new Facebook
                // request.
                resume(activity);
                String adappid = AdUtils.adAppId;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                facebookLoading = false;
                String adappid = AdUtils.adAppId;
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                facebookAd = null;
                facebookLoading = false;
                adError.getErrorMessage();
                String adappid = AdUtils.adAppId;
                // Only these error codes move on to the next network.
                if (adError.getErrorCode() == 1001 || adError.getErrorCode() == 1002) {
                    // Other codes stop the chain with no call to flowHandler.
                    advance(activity);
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
        // Does nothing while a request runs or an ad is cached.
        if (!facebookLoading && facebookAd == null) {
            facebookLoading = true;
            facebookAd = new InterstitialAd(activity, id);
            facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(adListener).build());
            String adappid = AdUtils.adAppId;
        } else {
            String adappid = AdUtils.adAppId;
        }
    }

    // Falls back first to the fail id, then to the recheck id.
    public static void advance(Activity activity) {
        // In any state other than "1" or "2" this does nothing, so a third failure ends quietly.
        if (state.equals("1")) {
            state = "2";
            adType = FailedAdsRegistry.getInterstitialFailAdId(adType);
            load(activity);
        } else if (state.equals("2")) {
            state = "0";
            adType = FailedAdsRegistry.getInterstitialRecheckAdId(adType);
            load(activity);
        }
    }
    // Preloads the next interstitial when online, ads are enabled and the rotation allows it.
    public static void resume(Activity activity) {
        String adappid = AdUtils.adAppId;

        // Preloading requires a connection, a non-null ads response, and a non-null, non-zero H.
        if (!AdUtils.isConnected(activity) || AdsConfig.getAdsResponse() == null || AdsConfig.getAdsResponse().H == null || AdsConfig.getAdsResponse().H == 0)
            return;

        // Only a rotator result of 0 lets a preload start; any other index skips this turn.
        if (AdIdRotator.nextIndexH() != 0) {
            return;
        }

        adType = AdIdRotator.nextIdB();
        // Each preload starts at "1", so it gets two fallbacks through advance.
        state = "1";

        load(activity);
    }
}
