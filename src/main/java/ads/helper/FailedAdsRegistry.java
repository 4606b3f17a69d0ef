/*
 * Holds per-format lists of (network name, ad id) pairs that AdsConfig.parseAdsResponse fills from
 * the *_fail flags. It looks up the id to use for a given network after a load has failed. Each
 * lookup scans its list in order and returns "0" when nothing matches.
 */
package ads.helper;

import java.util.ArrayList;

import model.AdNetworkModel;

public class FailedAdsRegistry {

    /**
     * parseAdsResponse only appends to these lists. A second parse therefore adds its entries
     * after the first, and lookups keep returning the earlier ones.
     */
    public static ArrayList<AdNetworkModel> interstitialFailAds = new ArrayList<>();
    public static ArrayList<AdNetworkModel> interstitialRecheckAds = new ArrayList<>();
    public static ArrayList<AdNetworkModel> nativeFailAds = new ArrayList<>();
    public static ArrayList<AdNetworkModel> appOpenFailAds = new ArrayList<>();
    public static ArrayList<AdNetworkModel> bannerFailAds = new ArrayList<>();


    /**
     * Returns the id of the first interstitial entry whose name equals adNetwork. With entries
     * (a,1) and (a,2), "a" gives "1" and "b" gives "0". adNetwork must not be null, because equals
     * is called on it.
     */
    public static String getInterstitialFailAdId(String adNetwork) {
        String adNetworkId = "0";
        if (FailedAdsRegistry.interstitialFailAds != null) {
            for (int j = 0; j < FailedAdsRegistry.interstitialFailAds.size(); j++) {
                if (adNetwork.equals(FailedAdsRegistry.interstitialFailAds.get(j).networkName)) {
                    adNetworkId = FailedAdsRegistry.interstitialFailAds.get(j).networkId;
                    break;
                }
            }
        }
        String Testing = AdUtils.adAppId;
        return adNetworkId;
    }

    /**
     * Same first-match lookup over the recheck list filled from is_interstitial_fail_recheck.
     */
    public static String getInterstitialRecheckAdId(String adNetwork) {
        String adNetworkId = "0";
        if (FailedAdsRegistry.interstitialRecheckAds != null) {
            for (int j = 0; j < FailedAdsRegistry.interstitialRecheckAds.size(); j++) {
                if (adNetwork.equals(FailedAdsRegistry.interstitialRecheckAds.get(j).networkName)) {
                    adNetworkId = FailedAdsRegistry.interstitialRecheckAds.get(j).networkId;
                    break;
                }
            }
        }
        String Testing = AdUtils.adAppId;
        return adNetworkId;
    }

    /**
     * Same first-match lookup over the native list filled from is_native_fail.
     */
    public static String getNativeFailAdId(String adNetwork) {
        String adNetworkId = "0";
        if (FailedAdsRegistry.nativeFailAds != null) {
            for (int j = 0; j < FailedAdsRegistry.nativeFailAds.size(); j++) {
                if (adNetwork.equals(FailedAdsRegistry.nativeFailAds.get(j).networkName)) {
                    adNetworkId = FailedAdsRegistry.nativeFailAds.get(j).networkId;
                    break;
                }
            }
        }
        String Testing = AdUtils.adAppId;
        return adNetworkId;
    }

    /**
     * Same first-match lookup over the app-open list filled from is_app_open_fail.
     */
    public static String getAppOpenFailAdId(String adNetwork) {
        String adNetworkId = "0";
        if (FailedAdsRegistry.appOpenFailAds != null) {
            for (int j = 0; j < FailedAdsRegistry.appOpenFailAds.size(); j++) {
                if (adNetwork.equals(FailedAdsRegistry.appOpenFailAds.get(j).networkName)) {
                    adNetworkId = FailedAdsRegistry.appOpenFailAds.get(j).networkId;
                    break;
                }
            }
        }
        String Testing = AdUtils.adAppId;
        return adNetworkId;
    }


}
