/*
 * Preloads interstitials into static slots instead of showing them. prepareAndLoad checks
 * connectivity and the config value G, asks AdIdRotator whether this turn loads and for which
 * network, then sets stage "1" and calls loadAdForType. The Alt listener classes store a loaded
 * ad, or on failure call advanceStage, which tries the fail type and then the recheck type and
 * stops silently when both fail. After a shown ad closes or fails to show, its listener clears the
 * slot, notifies callback and calls prepareAndLoad again.
 */
package ads.interstitial;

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

import ads.helper.AdIdRotator;
import ads.helper.AdUtils;
import ads.helper.AdsConfig;
import ads.helper.FailedAdsRegistry;
import adflow.AdFlowHandler;

public class InterstitialManagerAlt {

    /**
     * This is called only by the listeners, for closed or failed displays; load failures in this
     * manager never reach it.
     */
    public static AdFlowHandler callback;
    public static String stage = "0";  // "1"=first attempt, "2"=fail fallback, "0"=no fallback left
    public static String adType = "0";

    public static com.google.android.gms.ads.interstitial.InterstitialAd admobAd;
    public static AdManagerInterstitialAd gsAd;
    public static InterstitialAd facebookAd;
    public static MaxInterstitialAd appLovinAd;
    public static boolean admobLoading;
    public static boolean gsLoading;
    public static boolean facebookLoading;
    public static boolean appLovinLoading;
    public static boolean unityReady;
    public static boolean unityLoading;
    public static IUnityAdsShowListener unityShowListener;

    /**
     * Uses the same ladder as InterstitialManager, except that stage "0" does nothing: no
     * onAdFailed is sent and the slot simply stays empty.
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
        }
    }

    public static void loadAdForType(Activity activity) {
        if (adType.equals("g")) {
            final String TAG = AdUtils.adAppId;
            // If the SDK is not ready, the slot is cleared and nothing else happens; no fallback
            // network is tried.
            if (AdUtils.isMobileAdsReady) {
                final AdmobFullScreenCallbackAlt admobFullScreenCallback = new AdmobFullScreenCallbackAlt(activity);
                // A load starts only into an empty, idle slot. A held or pending ad is left as it
                // is, because this manager never shows from here.
                if (!admobLoading && admobAd == null) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    admobLoading = true;
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, "ca-app-pub-3940256099942544/1033173712", adRequest,
                            new AdmobLoadCallbackAlt(admobFullScreenCallback, activity));
                }
            } else {
                admobAd = null;
            }
        } else if (adType.contains("gs")) {
            final String adUnitId = AdIdRotator.getInterstitialUnitId(adType);
            final String TAG = AdUtils.adAppId;
            if (AdUtils.isMobileAdsReady) {
                final AdmobFullScreenCallbackGsAlt gsFullScreenCallback = new AdmobFullScreenCallbackGsAlt(activity);
                if (!gsLoading && gsAd == null) {
                    AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
                    gsLoading = true;
                    AdManagerInterstitialAd.load(activity, adUnitId, adRequest,
                            new AdmobLoadCallbackGsAlt(gsFullScreenCallback, activity));
                }
            } else {
                gsAd = null;
            }
        } else if (adType.equals("f")) {
            final String TAG = AdUtils.adAppId;
            loadFacebookAd(activity, "IMG_16_9_LINK#YOUR_PLACEMENT_ID");
        } else if (adType.equals("fs")) {
            loadFacebookAd(activity, AdUtils.bannerPlacementId);
        } else if (adType.equals("a")) {
            final String TAG = AdUtils.adAppId;
            // An uninitialised AppLovin SDK just empties the slot, silently.
            if (!AdUtils.isAppLovinReady) {
                appLovinAd = null;
            } else if (!appLovinLoading && appLovinAd == null) {
                appLovinLoading = true;
                appLovinAd = new MaxInterstitialAd("YOUR_MAX_AD_UNIT_ID", activity);
                appLovinAd.setListener(new AppLovinInterstitialListenerAlt(activity));
                appLovinAd.loadAd();
            }
        } else if (adType.equals("u")) {
            final String adUnitId = "Interstitial_Android";
            final String TAG = AdUtils.adAppId;
            // A Unity load starts whenever the SDK is ready and no load is pending, even if a unit
            // is already loaded. A fresh show listener is installed each time.
            if (AdUtils.isUnityReady && !unityLoading) {
                unityShowListener = new UnityShowListenerAlt(activity);
                unityLoading = true;
                UnityAds.load(adUnitId, new UnityLoadListenerAlt(activity));
            }
        }
    }

    /**
     * G is a boxed number, so the null check must come before the comparison with 0, which would
     * otherwise unbox a null.
     */
    public static void prepareAndLoad(Activity activity) {
        final String TAG = AdUtils.adAppId;
        if (AdUtils.isConnected(activity)
                && AdsConfig.getAdsResponse() != null
                && AdsConfig.getAdsResponse().G != null
                && AdsConfig.getAdsResponse().G != 0) {
            // A return value of 0 means this call loads; any other value skips loading. adType and
            // stage are set first, so a failure starts the fallback ladder from step one.
            if (AdIdRotator.nextInterstitialTurn() == 0) {
                adType = AdIdRotator.nextInterstitialAdType();

                stage = "1";
                loadAdForType(activity);
            }
        }
    }

    public static void loadFacebookAd(Activity activity, String placementId) {
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                final String TAG = AdUtils.adAppId;
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                InterstitialManagerAlt.facebookAd = null;
                InterstitialManagerAlt.callback.onAdClosed();
                // The reload follows the clear, because loadFacebookAd only starts a new load
                // while facebookAd is null.
                InterstitialManagerAlt.prepareAndLoad(activity);
                final String TAG = AdUtils.adAppId;
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                InterstitialManagerAlt.facebookAd = null;
                InterstitialManagerAlt.facebookLoading = false;
                final String TAG = AdUtils.adAppId;
                adError.getErrorMessage();
                // Only error codes 1001 and 1002 advance to a fallback; other errors leave the
                // slot empty without telling callback.
                if (adError.getErrorCode() == 1001 || adError.getErrorCode() == 1002) {
                    advanceStage(activity);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The loaded ad stays in facebookAd, and nothing in this listener shows it.
                InterstitialManagerAlt.facebookLoading = false;
                final String TAG = AdUtils.adAppId;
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
        // A call made while a load is pending or an ad is held falls to the else branch and
        // changes nothing.
        if (!facebookLoading && facebookAd == null) {
            facebookLoading = true;
            facebookAd = new InterstitialAd(activity, placementId);
            facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(listener).build());
            final String TAG = AdUtils.adAppId;
        } else {
            final String TAG = AdUtils.adAppId;
        }
    }
}
