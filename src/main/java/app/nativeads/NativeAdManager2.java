/*
 * prepareLoad is the entry point: it picks an adType from AdIdRotator, arms pendingLoad and calls
 * loadNativeAd. loadNativeAd dispatches on that type to one of four loaders, each guarded by its
 * own load state. The inline Facebook listener and FallbackMaxNativeAdListener store the result in
 * the matching static field and state. On failure they call retryPendingLoad, whose flag allows
 * one switch to the FailedAdsRegistry fallback type per round. All fields are static, so every
 * activity that calls in shares one preloaded ad per network.
 */
package app.nativeads;

import android.app.Activity;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.helper.AdIdRotator;
import ads.helper.AdUtils;
import ads.helper.AdsConfig;
import ads.helper.FailedAdsRegistry;

import app.ads.NativeAdLoader;

/**
 * Preloads one native ad for the slots adsLayout1 to N (AdDisplayHelper.showNativeAds), the way
 * NativeAdLoader does for the extraAdsLayout slots, with its own state. adType selects the
 * network: "g" and types containing "gs" are AdMob, "f" and "fs" Facebook, "a" AppLovin MAX. Each
 * load state is 0 idle, 1 loading, 2 loaded; a new request starts only from 0.
 */
public class NativeAdManager2 {
    /**
     * "0" matches none of loadNativeAd's branches, so a load before prepareLoad has set a type
     * does nothing.
     */
    public static String adType = "0";
    /**
     * "1" means the current round may still fall back once; retryPendingLoad sets it back to "0".
     */
    public static String pendingLoad = "0";
    public static int maxLoadState;
    public static int admobLoadState;
    public static int facebookLoadState;
    public static int admobSecondaryLoadState;
    /**
     * Typed as Object, so readers must cast back: maxNativeView holds a MaxNativeAdView and
     * facebookAd the loaded Facebook Ad.
     */
    public static Object maxNativeView;
    public static Object admobNativeAd;
    public static Object facebookAd;
    public static Object admobSecondaryAd;

    // Falls back to the next ad type once when a pending load has failed.
    public static void retryPendingLoad(Activity activity) {
        // Example: prepareLoad arms "1" with adType "a"; the MAX load fails, this clears the flag,
        // swaps in the fallback type and loads it. If that load fails too, the flag is "0" and
        // nothing more happens until the next prepareLoad.
        if (pendingLoad.equals("1")) {
            pendingLoad = "0";
            // If the fallback type matches no branch in loadNativeAd, the retry requests nothing.
            adType = FailedAdsRegistry.getNativeFailAdId(adType);
            loadNativeAd(activity);
        }
    }

    public static void loadNativeAd(Activity activity) {
        // The exact "g" test comes before contains("gs"), and "f", "fs" and "a" are exact matches,
        // so branch order decides the network.
        if (adType.equals("g")) {
            if (AdUtils.isMobileAdsReady) {
                AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, "ca-app-pub-3940256099942544/2247696110");
                adLoaderBuilder.forNativeAd(new FallbackNativeLoadListener());
                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
                adLoaderBuilder.withAdListener(new FallbackNativeFailListener(activity));
                AdLoader adLoader = adLoaderBuilder.build();
                // The loader is built regardless, but only state 0 sends a request, so a load in
                // flight or a kept ad is never replaced.
                if (admobLoadState == 0) {
                    admobLoadState = 1;
                    adLoader.loadAd(new AdRequest.Builder().build());
                }
            } else {
                admobNativeAd = null;
            }
        } else if (adType.contains("gs")) {
            // The secondary AdMob unit id is looked up for this exact type.
            String secondaryAdmobId = AdIdRotator.getNativeUnitId(adType);
            if (AdUtils.isMobileAdsReady) {
                AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, secondaryAdmobId);
                adLoaderBuilder.forNativeAd(new FallbackSecondaryNativeLoadListener());
                adLoaderBuilder.withAdListener(new FallbackSecondaryNativeFailListener(activity));
                adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().build());
                AdLoader adLoader = adLoaderBuilder.build();
                if (admobSecondaryLoadState == 0) {
                    admobSecondaryLoadState = 1;
                    adLoader.loadAd(new AdRequest.Builder().build());
                }
            } else {
                // Unlike the primary AdMob branch, this branch also resets its state, so a later
                // call can request once the SDK is ready.
                admobSecondaryAd = null;
                admobSecondaryLoadState = 0;
            }
        } else if (adType.equals("f")) {
            // Both Facebook types share facebookAd and facebookLoadState and differ only in
            // placement id.
            loadFacebookAd(activity, "IMG_16_9_LINK#YOUR_PLACEMENT_ID");
        } else if (adType.equals("fs")) {
            loadFacebookAd(activity, AdUtils.facebookNativePlacementId);
        } else if (adType.equals("a")) {
            if (AdUtils.isAppLovinReady) {
                MaxNativeAdLoader maxNativeAdLoader = new MaxNativeAdLoader("YOUR_MAX_AD_UNIT_ID", activity);
                maxNativeAdLoader.setNativeAdListener(new FallbackMaxNativeAdListener(activity));
                if (maxLoadState == 0) {
                    maxLoadState = 1;
                    maxNativeAdLoader.loadAd();
                }
            } else {
                maxNativeView = null;
                maxLoadState = 0;
            }
        }
    }

    public static void loadFacebookAd(final Activity activity, String placementId) {
        // A new NativeAd is created on every call, even when the state guard below then skips the
        // load.
        NativeAdBase nativeAd = new NativeAd(activity, placementId);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Reset before the retry, so a fallback that is Facebook again can send a new
                // request.
                facebookAd = null;
                facebookLoadState = 0;
                retryPendingLoad(activity);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                facebookAd = ad;
                facebookLoadState = 2;
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        if (facebookLoadState == 0) {
            facebookLoadState = 1;
            // MediaCacheFlag.ALL makes the SDK cache the ad's media before reporting it as loaded.
            nativeAd.loadAd(nativeAd.buildLoadAdConfig()
                    .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                    .withAdListener(nativeAdListener)
                    .build());
        }
    }

    /**
     * Starts a load only with a connection, a config response and native ads turned on, when the
     * native rotation comes round to 0.
     */
    public static void prepareLoad(Activity activity) {
        if (AdUtils.isConnected(activity)) {
            // Needs a config response whose adsResponse is present and non-zero; null or 0 means
            // no native ads.
            if (AdsConfig.getAdsResponse() != null && AdsConfig.getAdsResponse().adsResponse != null && AdsConfig.getAdsResponse().adsResponse != 0) {
                // Only calls where nextNativeIndex returns 0 load; any other call leaves the
                // current ads and states as they are.
                if (AdIdRotator.nextNativeIndex() == 0) {
                    adType = AdIdRotator.nextNativeAdType();
                    // Armed before the load, so a failure in this round gets exactly one fallback.
                    pendingLoad = "1";
                    loadNativeAd(activity);
                }
            }
        }
    }

    // Fills an AdMob NativeAdView by the same rules as NativeAdLoader.
    public static void populateAdView(Activity activity, com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView nativeAdView, boolean toggle) {
        // Delegating keeps this manager's AdMob views filled the same way as NativeAdLoader's;
        // toggle is passed through unchanged.
        NativeAdLoader.populateNativeAdView(activity, nativeAd, nativeAdView, toggle);
    }
}
