/*
 * Loads one interstitial at a time from several ad SDKs, picked by a type code, and keeps every
 * result in static fields that this package's listener classes update. prepareAdType starts a
 * cycle in state "1" with a code from AdIdRotator. Each SDK's load-failure callback calls
 * advanceState, which tries a fallback code in state "2" and then a recheck code in state "0",
 * after which further failures end the chain. Each SDK has a loading flag and an ad or ready slot,
 * and loadAdForType will not start a load while either is set. Dismissal callbacks clear the slot
 * before they call prepareAdType again.
 */
package ads.interstitial2;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import adflow.AdFlowHandler;
import ads.helper.AdIdRotator;
import ads.helper.AdUtils;
import ads.helper.AdsConfig;
import ads.helper.FailedAdsRegistry;

public class InterstitialManager2 {
    /**
     * Type code that loadAdForType reads to pick the SDK and unit; prepareAdType and advanceState
     * rewrite it.
     */
    public static String adType = "0";
    /**
     * Step of the current cycle: "1" after prepareAdType, "2" after the first load failure and "0"
     * after the second; advanceState does nothing in "0".
     */
    public static String state = "0";

    /**
     * Each flag is set just before that SDK's load call and cleared by its load callback; while it
     * is true, loadAdForType starts no other load for that SDK.
     */
    public static boolean admobLoading = false;
    public static boolean facebookLoading = false;
    public static boolean appLovinLoading = false;
    public static boolean unityLoading = false;
    public static boolean adManagerLoading = false;
    public static AdFlowHandler tracker;

    /**
     * One slot per SDK; for "g", "gs", "f" and "a", a non-null value blocks a new load until a
     * failure or dismissal callback nulls it.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    public static InterstitialAd facebookAd;
    public static MaxInterstitialAd appLovinAd;
    public static AdManagerInterstitialAd adManagerAd;
    /**
     * Unity keeps no ad object here, so this flag plays that role: UnityLoadListener2 sets it and
     * UnityShowListener2 clears it.
     */
    public static boolean unityReady = false;
    /**
     * Replaced by a new UnityShowListener2 on each Unity load, bound to the activity of that load.
     */
    public static IUnityAdsShowListener unityShowListener;

    /**
     * Example: a cycle starts with state "1" and code "f". The Facebook error moves to state "2"
     * with FailedAdsRegistry's fail id for "f" and loads that. If this fails too, state becomes
     * "0" with the recheck id for one last load, and a third failure arrives here in state "0" and
     * ends the cycle.
     */
    public static void advanceState(Activity activity) {
        if (state.equals("1")) {
            state = "2";
            adType = FailedAdsRegistry.getInterstitialFailAdId(adType);
            loadAdForType(activity);
        } else if (state.equals("2")) {
            state = "0";
            adType = FailedAdsRegistry.getInterstitialRecheckAdId(adType);
            loadAdForType(activity);
        }
    }

    /**
     * Codes that match no branch load nothing and never reach advanceState, so the cycle just
     * stops.
     */
    public static void loadAdForType(Activity context) {
        // The exact "g" test comes before the "gs" substring test, so "g" alone goes to Google
        // Mobile Ads and any code containing "gs" goes to Ad Manager.
        if (adType.equals("g")) {
            String str = AdUtils.adAppId;
            // When the SDK is not ready the method returns without calling advanceState, so no
            // fallback is tried for this attempt.
            if (!AdUtils.isMobileAdsReady) {
                interstitialAd = null;
                return;
            }
            GoogleReloadCallback googleReloadCallback = new GoogleReloadCallback(context);
            if (admobLoading || interstitialAd != null) {
                return;
            }
            com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
            com.google.android.gms.ads.AdRequest request = builder.build();
            admobLoading = true;
            com.google.android.gms.ads.interstitial.InterstitialAd.load(context, "ca-app-pub-3940256099942544/1033173712", request, new GoogleReloadLoader(googleReloadCallback, context));
        } else if (adType.contains("gs")) {
            // The unit id is looked up in AdIdRotator using the full type code.
            String adId = AdIdRotator.getInterstitialUnitId(adType);
            if (!AdUtils.isMobileAdsReady) {
                String str = AdUtils.adAppId;
                adManagerAd = null;
                return;
            }
            ShowCallback showCallback = new ShowCallback(context);
            if (!adManagerLoading && adManagerAd == null) {
                AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
                adManagerLoading = true;
                AdManagerInterstitialAd.load(context, adId, request, new LoadCallback(showCallback, context));
                String str = AdUtils.adAppId;
            } else {
                String str = AdUtils.adAppId;
            }
        } else if (adType.equals("f")) {
            //get facebook ad id
            String adId = "IMG_16_9_LINK#YOUR_PLACEMENT_ID";
            String str2 = AdUtils.adAppId;
            loadFacebookInterstitial(context, adId);
        } else if (adType.equals("fs")) {
            // Shares loadFacebookInterstitial with "f" and differs only in taking its placement
            // from AdUtils.bannerPlacementId.
            String adId = AdUtils.bannerPlacementId;
            loadFacebookInterstitial(context, adId);
        } else if (adType.equals("a")) {
            String str3 = AdUtils.adAppId;
            if (!AdUtils.isAppLovinReady) {
                appLovinAd = null;
                return;
            } else if (appLovinLoading || appLovinAd != null) {
                return;
            } else {
                // The ad object is stored before loadAd, so appLovinAd is non-null during loading
                // too, and AppLovinAdListener must null it on failure before a later load can run.
                appLovinLoading = true;
                String adId = "YOUR_APPLOVIN_AD_UNIT_ID";
                appLovinAd = new MaxInterstitialAd(adId, context);
                appLovinAd.setListener(new AppLovinAdListener(context));
                appLovinAd.loadAd();
            }
        } else if (adType.equals("u")) {
            String str4 = AdUtils.adAppId;
            if (!AdUtils.isUnityReady) {
                return;
            }
            // A load in flight or a loaded ad that is not shown yet holds the request.
            if (unityLoading || unityReady) {
                return;
            }
            unityShowListener = new UnityShowListener2(context);
            UnityLoadListener2 unityAdsLoadListener = new UnityLoadListener2(context);
            unityLoading = true;
            UnityAds.load("Interstitial_Android", unityAdsLoadListener);
        } else {
            String str5 = AdUtils.adAppId;
        }
    }

    /**
     * A new cycle starts only when the device is connected, the ads response has a non-null,
     * non-zero interstitialFlag and AdIdRotator.nextIndexJ() returns 0. Otherwise nothing loads
     * and state and adType stay as they were.
     */
    public static void prepareAdType(Activity activity) {
        String str = AdUtils.adAppId;
        if (AdUtils.isConnected(activity) && AdsConfig.getAdsResponse() != null && AdsConfig.getAdsResponse().interstitialFlag != null && AdsConfig.getAdsResponse().interstitialFlag != 0 && AdIdRotator.nextIndexJ() == 0) {
            adType = AdIdRotator.nextIdB();
            state = "1";
            loadAdForType(activity);
        }
    }

    public static void loadFacebookInterstitial(Activity activity, String placementId) {
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onAdClicked(Ad ad) {
                AdFlowHandler tracker = InterstitialManager2.tracker;
                String str = InterstitialManager2.adType;
                String adAppId = AdUtils.adAppId;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                facebookLoading = false;
                AdFlowHandler tracker = InterstitialManager2.tracker;
                String str = InterstitialManager2.adType;
                String str2 = AdUtils.adAppId;
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // The ad and flag are cleared before advanceState, since the guard below would
                // otherwise refuse a fallback to another Facebook code.
                facebookAd = null;
                facebookLoading = false;
                AdFlowHandler tracker = InterstitialManager2.tracker;
                String str = InterstitialManager2.adType;
                adError.getErrorMessage();
                String str2 = AdUtils.adAppId;
                advanceState(activity);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Clearing the slot first lets prepareAdType start a new Facebook load if rotation
                // picks "f" or "fs" again.
                facebookAd = null;
                tracker.onAdClosed();
                prepareAdType(activity);
                AdFlowHandler tracker2 = InterstitialManager2.tracker;
                String str = InterstitialManager2.adType;
                String str2 = AdUtils.adAppId;
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                AdFlowHandler tracker = InterstitialManager2.tracker;
                String str = InterstitialManager2.adType;
                String str2 = AdUtils.adAppId;
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                AdFlowHandler tracker = InterstitialManager2.tracker;
                String str = InterstitialManager2.adType;
                String str2 = AdUtils.adAppId;
            }
        };

        // facebookAd is set before loadAd, so it is also non-null during loading; a call made
        // while either holds returns without loading.
        if (facebookLoading || facebookAd != null) {
            String str = AdUtils.adAppId;
            return;
        }

        facebookLoading = true;
        InterstitialAd interstitialAd = new InterstitialAd(activity, placementId);
        facebookAd = interstitialAd;
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
        String str2 = AdUtils.adAppId;
    }
}
