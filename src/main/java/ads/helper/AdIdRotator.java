/*
 * Hands out ad unit ids and rotating positions for the ad flows, all kept in static counters
 * shared across the process. The id lookups split the '@'-separated lists in AdUtils by a "gs" or
 * "gsN" key. The next...Id methods walk comma-separated lists from the ads response. The nextIndex
 * methods advance a counter and wrap it at a limit from the same response. The aliases at the end
 * share a cursor whenever they call the same method. Apart from nextIndexF, every rotation
 * dereferences AdsConfig.getAdsResponse() without a check, so the response has to be loaded before
 * they run.
 */
package ads.helper;

public class AdIdRotator {
    /**
     * Cursors for the numeric rotations; all start at 0, so the first call of each returns 1
     * unless its limit is 1 or less.
     */
    public static int aIndex, gIndex, jIndex, hIndex, fIndex = 0;
    /**
     * appOpenIdIndex and idBIndex point at the next list entry to hand out; nativeIndex is the
     * cursor of nextIndexB.
     */
    public static int appOpenIdIndex, idBIndex, nativeIndex = 0;
    /**
     * interstitialIndex backs nextIndexI; nativeAdTypeIndex is the next entry of the appOpenIds
     * list.
     */
    public static int interstitialIndex, nativeAdTypeIndex = 0;
    public static int interstitialCycleIndex, appOpenCycleIndex = 0;

    // "gs" selects the first id of the '@'-separated list, "gsN" the N-th one
    public static String getInterstitialUnitId(String str) {
        String[] split2 = AdUtils.interstitialUnitIds.split("@");
        for (int i2 = 0; i2 < split2.length; i2++) {
            if (str.equals("gs")) {
                return split2[0];
            }
            // Only positions 1 to length-1 can be reached with a numbered key: "gs0" fails the i2
            // != 0 test and, like a number past the end or any other key, falls through. With
            // "a@b@c", "gs2" gives "c" and "gs3" gives "".
            if (str.equals("gs" + i2) && !str.equals("gs")) {
                if (i2 != 0) {
                    return split2[i2];
                }
            }
        }
        return "";
    }

    /**
     * Same key scheme as getInterstitialUnitId over nativeUnitIds, but a miss returns "0" instead
     * of an empty string, for example "gs0", or "gs5" on a two-entry list.
     */
    public static String getNativeUnitId(String str) {
        String[] split2 = AdUtils.nativeUnitIds.split("@");
        for (int i2 = 0; i2 < split2.length; i2++) {
            if (str.equals("gs")) {
                return split2[0];
            }
            if (str.equals("gs" + i2) && !str.equals("gs")) {
                if (i2 != 0) {
                    return split2[i2];
                }
            }
        }
        return "0";
    }

    /**
     * A null key or "0" skips every lookup and yields "0"; "g" returns the fixed id below whatever
     * adAppId holds; "gs" and "gsN" select from appOpenUnitIds as in the other lookups.
     */
    public static String getAppOpenUnitId(String str) {
        if (str != null && !str.equals("0")) {
            if (str.equals("g")) {
                String appId = AdUtils.adAppId;
                return "ca-app-pub-3940256099942544/3419835294";
            }
            String[] split2 = AdUtils.appOpenUnitIds.split("@");
            if (str.equals("gs")) {
                return split2[0];
            }
            for (int i2 = 0; i2 < split2.length; i2++) {
                if (str.equals("gs" + i2) && !str.equals("gs")) {
                    if (i2 != 0) {
                        return split2[i2];
                    }
                }
            }
        }
        return "0";
    }

    /**
     * Increments first, then wraps at limitA, so with limitA 3 successive calls return 1, 2, 0, 1.
     * A limit of 0 or 1 keeps the result at 0.
     */
    public static int nextIndexA() {
        int i2 = aIndex + 1;
        aIndex = i2;
        if (i2 >= AdsConfig.getAdsResponse().limitA) {
            aIndex = 0;
        }
        return aIndex;
    }

    /**
     * Same increment-and-wrap rule as nextIndexA, with the native cursor bounded by limitC.
     */
    public static int nextIndexB() {
        int i2 = nativeIndex + 1;
        nativeIndex = i2;
        if (i2 >= AdsConfig.getAdsResponse().limitC) {
            nativeIndex = 0;
        }
        return nativeIndex;
    }

    /**
     * Round-robin over the response's comma-separated unitIds. The cursor is checked before
     * reading, so it wraps even if the list got shorter since the last call. With "x,y" the calls
     * return x, y, x. Entries are not trimmed, so "x, y" yields " y". A null list returns "0" and
     * leaves the cursor alone.
     */
    public static String nextIdB() {
        if (AdsConfig.getAdsResponse().unitIds != null) {
            String[] split = AdsConfig.getAdsResponse().unitIds.split(",");
            if (idBIndex >= split.length) {
                idBIndex = 0;
            }
            String str = split[idBIndex];
            idBIndex++;
            String appId = AdUtils.adAppId;
            return str;
        }
        return "0";
    }

    /**
     * Same increment-and-wrap rule as nextIndexA, bounded by limitI.
     */
    public static int nextIndexI() {
        int i2 = interstitialIndex + 1;
        interstitialIndex = i2;
        if (i2 >= AdsConfig.getAdsResponse().limitI) {
            interstitialIndex = 0;
        }
        return interstitialIndex;
    }

    /**
     * Rotates through the response's appOpenIds list with nativeAdTypeIndex, wrapping before each
     * read as nextIdB does.
     */
    public static String nextNativeAdType() {
        if (AdsConfig.getAdsResponse().appOpenIds != null) {
            String[] split = AdsConfig.getAdsResponse().appOpenIds.split(",");
            if (nativeAdTypeIndex >= split.length) {
                nativeAdTypeIndex = 0;
            }
            String str = split[nativeAdTypeIndex];
            nativeAdTypeIndex++;
            String appId = AdUtils.adAppId;
            return str;
        }
        return "0";
    }

    /**
     * Wraps at limitG; nextBroadcastIndex and nextInterstitialTurn both advance this one counter.
     */
    public static int nextIndexG() {
        int i2 = gIndex + 1;
        gIndex = i2;
        if (i2 >= AdsConfig.getAdsResponse().limitG) {
            gIndex = 0;
        }
        return gIndex;
    }

    /**
     * Wraps at limitJ; currentIndex reaches it, and each call advances the counter rather than
     * only reading it.
     */
    public static int nextIndexJ() {
        int i2 = jIndex + 1;
        jIndex = i2;
        if (i2 >= AdsConfig.getAdsResponse().limitJ) {
            jIndex = 0;
        }
        return jIndex;
    }

    /**
     * Walks the response's bannerIds entries with appOpenIdIndex, wrapping before each read as
     * nextIdB does.
     */
    public static String nextAppOpenId() {
        // A missing list or the literal "0" means no app-open id, returned as "0".
        if (AdsConfig.getAdsResponse().bannerIds == null || AdsConfig.getAdsResponse().bannerIds.equals("0")) {
            return "0";
        }
        String[] split = AdsConfig.getAdsResponse().bannerIds.split(",");
        if (appOpenIdIndex >= split.length) {
            appOpenIdIndex = 0;
        }
        String str = split[appOpenIdIndex];
        appOpenIdIndex++;
        String appId = AdUtils.adAppId;
        return str;
    }

    /**
     * Same increment-and-wrap rule as nextIndexA, bounded by limitH.
     */
    public static int nextIndexH() {
        int i2 = hIndex + 1;
        hIndex = i2;
        if (i2 >= AdsConfig.getAdsResponse().limitH) {
            hIndex = 0;
        }
        return hIndex;
    }

    /**
     * The only rotation that checks for a missing response. It returns -1 then, or when limitF is
     * 0, and -1 differs from every valid position. With limitF 2 the calls return 1, 0, 1.
     */
    public static int nextIndexF() {
        if (AdsConfig.getAdsResponse() == null || AdsConfig.getAdsResponse().limitF == 0) {
            return -1;
        }
        int i2 = fIndex + 1;
        fIndex = i2;
        if (i2 >= AdsConfig.getAdsResponse().limitF) {
            fIndex = 0;
        }
        return fIndex;
    }

    // The ad flows call the rotations above under the names of their own steps.

    // The network type of the next interstitial, from the ads sequence.
    public static String nextInterstitialType() {
        // These three aliases share idBIndex, so a call to any of them moves the cursor for the
        // other two.
        return nextIdB();
    }

    public static String nextInterstitialAdType() {
        return nextIdB();
    }

    public static String nextAdId() {
        return nextIdB();
    }

    // Launch flow, bounded by limitA like its preload (AdManager.initSequence).
    public static int nextLaunchIndex() {
        return nextIndexA();
    }

    // Alternate launch flow, bounded by limitH like its preload (app.ads4 InterstitialManagerAlt).
    public static int nextAltLaunchIndex() {
        return nextIndexH();
    }

    // Broadcast flow and its preload (ads.interstitial InterstitialManagerAlt), bounded by limitG.
    public static int nextBroadcastIndex() {
        return nextIndexG();
    }

    /**
     * Shares gIndex with nextBroadcastIndex, so the two flows take turns from one sequence.
     */
    public static int nextInterstitialTurn() {
        return nextIndexG();
    }

    // Terms screen flow, bounded by limitJ like its preload (InterstitialManager2.prepareAdType).
    public static int currentIndex() {
        // Each call advances jIndex, so two calls in one flow yield two different positions.
        return nextIndexJ();
    }

    // Native slots, bounded by limitC.
    public static int nextNativeIndex() {
        return nextIndexB();
    }

    // Extra native slots, bounded by limitI like their preload (NativeAdLoader).
    public static int nextExtraNativeIndex() {
        return nextIndexI();
    }
}
