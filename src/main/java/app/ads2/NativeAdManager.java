/*
 * Starts loading one native ad from the network named by adType and records each network's
 * progress in its own static load state, where 0 and 3 allow a new load, 1 means loading and 2
 * means loaded. The listener classes in this package write results back: success stores the ad in
 * the shared nativeAd field and sets the state to 2, while failure sets it to 0 and calls
 * applyPendingRefresh. When refreshPending is "1", that method swaps adType for the fallback from
 * FailedAdsRegistry and calls loadNativeAds again, so adType and refreshPending must be set before
 * a load begins.
 */
package app.ads2;

import android.app.Activity;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import ads.helper.AdIdRotator;
import ads.helper.AdUtils;
import ads.helper.FailedAdsRegistry;

public class NativeAdManager {

    /**
     * Only exact "g", "f", "fs" and "a" are matched, but any other value containing "gs" takes the
     * "gs" path; the default "0" matches nothing, so loadNativeAds does nothing.
     */
    public static String adType = "0";  // "g", "gs", "f", "fs" or "a"
    /**
     * Holds the most recent Google or Audience Network ad, so its runtime type depends on which of
     * them loaded last; a MAX load does not set it.
     */
    public static Object nativeAd =null;
    public static int gsLoadState = 0; //0 not loaded, 1 Loading, 2 Loaded
    public static int gLoadState = 0; //0 not loaded, 1 Loading, 2 Loaded
    public static int facebookLoadState = 0; //0 not loaded, 1 Loading, 2 Loaded
    public static int maxLoadState = 0; //0 not loaded, 1 Loading, 2 Loaded
    /**
     * applyPendingRefresh allows one fallback reload after a failure only while this is "1"; any
     * other value blocks it.
     */
    public static String refreshPending = "0";

    public static void loadNativeAds(Activity activity) {

        // The "g" branch uses a fixed ad unit id, and success or failure is reported through
        // NativeAdLoadListener and PrimaryAdListener.
        if(adType.equals("g")){

            // When the SDK isn't ready nothing is requested and gLoadState is left as it was,
            // whereas the "gs" and "a" paths reset their state to 0.
            if(AdUtils.isMobileAdsReady) {
                AdLoader.Builder loaderBuilder = new AdLoader.Builder(activity,"ca-app-pub-3940256099942544/2247696110");

                NativeAdLoadListener onUnifiedNativeAdLoadedListener = new NativeAdLoadListener();

                loaderBuilder.forNativeAd(onUnifiedNativeAdLoadedListener);

                VideoOptions adLoaderOptions = new VideoOptions.Builder().setStartMuted(true).build();
                loaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(adLoaderOptions).build());
                PrimaryAdListener primaryAdListener = new PrimaryAdListener(activity);
                loaderBuilder.withAdListener(primaryAdListener);
                AdLoader adLoader = loaderBuilder.build();

                //load ad
                if (gLoadState == 0 || gLoadState == 3) {
                    gLoadState = 1;
                    adLoader.loadAd(new AdRequest.Builder().build());
                }

            }
        }else if(adType.contains("gs")){
            // The unit id comes from AdIdRotator, keyed by the current adType string.
            String nativeAdId = AdIdRotator.getNativeUnitId(adType);

            if(AdUtils.isMobileAdsReady) {
                AdLoader.Builder loaderBuilder = new AdLoader.Builder(activity,nativeAdId);

                SecondaryNativeAdLoadListener onUnifiedNativeAdLoadedListener = new SecondaryNativeAdLoadListener();

                loaderBuilder.forNativeAd(onUnifiedNativeAdLoadedListener);

                SecondaryAdListener adListener = new SecondaryAdListener(activity);
                loaderBuilder.withAdListener(adListener);

                // Unlike the "g" branch, no video options are passed here.
                loaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().build());
                AdLoader adLoader = loaderBuilder.build();

                //load ad
                if (gsLoadState == 0 || gsLoadState == 3) {
                    gsLoadState = 1;
                    adLoader.loadAd(new AdRequest.Builder().build());
                }
            }else {
                gsLoadState = 0;
            }
        }
        else if(adType.equals("f")){
            String fanId = "IMG_16_9_LINK#YOUR_PLACEMENT_ID";

            loadFacebookNative(activity,fanId);

        }else if(adType.equals("fs")){
            loadFacebookNative(activity,AdUtils.facebookNativePlacementId);
        }else if(adType.equals("a")){

            if(AdUtils.isAppLovinReady) {
                MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader("YOUR_AD_UNIT_ID", activity);
                NativeAdViewBinder  nativeAdViewBinder=new NativeAdViewBinder(activity);
                nativeAdLoader.setNativeAdListener(nativeAdViewBinder);
                //load ad
                if (maxLoadState == 0 || maxLoadState == 3) {
                    maxLoadState = 1;
                    nativeAdLoader.loadAd();
                }
            }else {
                maxLoadState = 0;
            }
        }

    }

    public static void loadFacebookNative(Activity activity, String facebookId) {
        com.facebook.ads.NativeAdBase facebookNativeAd = new com.facebook.ads.NativeAd(activity, facebookId);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {
                // Native ad finished downloading all assets.
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                // Native ad failed to load.
                // Reset to 0 before applyPendingRefresh so that a reload to another network, or
                // back to this one, is not blocked by the state check.
                facebookLoadState = 0;
                adError.getErrorMessage();

                applyPendingRefresh(activity);
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Native ad is loaded and ready to be displayed.
                nativeAd = ad;
                facebookLoadState = 2;
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                // Native ad impression

            }
        };

        if (facebookLoadState == 0 || facebookLoadState == 3) {
            facebookLoadState = 1;
            // The request asks for all media to be cached and attaches the listener above, so
            // onAdLoaded or onError later moves facebookLoadState on from 1.
            facebookNativeAd.loadAd(facebookNativeAd.buildLoadAdConfig().withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).withAdListener(nativeAdListener).build());
        }
    }

    /**
     * Example: with adType "f" and refreshPending "1", a Facebook error sets facebookLoadState to
     * 0, then this clears the flag, sets adType to the registry's fallback for "f" and reloads;
     * because the flag is cleared first, a second failure does not switch again unless it is set
     * once more.
     */
    public static void applyPendingRefresh(Activity activity) {
        if (refreshPending.equals("1")) {
            refreshPending ="0";
            adType = FailedAdsRegistry.getNativeFailAdId(adType);
            loadNativeAds(activity);
        }
    }

}
