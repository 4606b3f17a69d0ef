/*
 * Keeps the app's remote ad settings in static state. setFlags stores the "Flags" object of a
 * server reply. parseAdsResponse reads every flag into a new AdsResponseModel, copies ad unit ids
 * into AdUtils, appends failed-ad entries to FailedAdsRegistry, publishes the model as
 * adsResponse, and starts the ad SDKs and the splash timeout timer. activity must be set, and
 * setFlags must have left flags non-null, before parseAdsResponse runs, because the flag readers
 * dereference flags. A missing flag falls back to its default and shows a toast naming it.
 */
package ads.helper;

import android.app.Activity;
import android.graphics.Color;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import model.AdNetworkModel;
import model.AdsResponseModel;
import model.PopupAdsModel;
import model.TrendingAppsModel;

public class AdsConfig {

    /**
     * The "Flags" object from the reply last given to setFlags, with one object per flag whose
     * setting sits under "value". It is null when that reply had no such object or setFlags
     * failed.
     */
    public static JSONObject flags;

    /**
     * Context for toasts, preferences and SDK initialisation; AdTimeoutTimer and
     * FlagsResponseHandler cast it to SplashActivity, so it must hold that screen while the splash
     * runs.
     */
    public static Activity activity;

    /**
     * Starts as an empty model, so getAdsResponse has something to return before the first parse.
     * parseAdsResponse replaces it twice: first with an empty model, then with the filled one.
     */
    public static AdsResponseModel adsResponse = new AdsResponseModel();


    /**
     * A null reply throws inside the try and leaves flags null with a toast. A reply without
     * "Flags" also leaves flags null, through optJSONObject, but shows no toast.
     */
    public static void setFlags(JSONObject apiResponse) {
        try {
            flags = apiResponse.optJSONObject("Flags");
        } catch (Exception ex) {
            flags = null;
            AdUtils.showToast(getActivity(), "set Json Flags Data Empty");
        }
    }


    /**
     * Builds the settings from the static flags object; apiResponse itself is read only for the
     * Trending_Apps and Popup_Ads arrays. Each call appends to the FailedAdsRegistry lists, starts
     * another timeout timer and calls the SDK initialisers again.
     */
    public static void parseAdsResponse(JSONObject apiResponse) {
        // From here until the filled model is published, getAdsResponse returns this empty model
        // rather than the previous settings.
        adsResponse = new AdsResponseModel();
        AdsResponseModel adsResponseModel = new AdsResponseModel();

        // Each flag is read from its "value" field. Only a missing flag object takes the default
        // given here; for example, is_skip_screen and is_video_call_direct fall back to 1, and
        // call_start_ads_priority falls back to 8.
        adsResponseModel.adsPriority = getFlagInt("ads_priority", 0);
        adsResponseModel.showRate = getFlagInt("show_rate", 0);
        adsResponseModel.adsSequence = getFlagString("ads_sequence", "0");

        getFlagInt("show_banner", 0);
        getFlagString("banner_sequence", "0");

        adsResponseModel.showNativePriority = getFlagInt("show_native_priority", 0);
        adsResponseModel.showNative = getFlagString("show_native", "0");

        adsResponseModel.getStarted = getFlagInt("get_started", 0);

        adsResponseModel.appOpen = getFlagString("app_open", "0");

        adsResponseModel.unityGameIdCheck = getFlagString("unity_game_id_check", "0");

        adsResponseModel.notiText = getFlagString("noti_text", "0");
        adsResponseModel.notiTime = getFlagString("noti_time", "0");
        adsResponseModel.isNotification = getFlagString("is_notification", "0");

        adsResponseModel.isShowInterstitialOnBack = getFlagInt("isShowIntrestitialOnBack", 0);
        adsResponseModel.isPreloadInterstitial = getFlagString("is_preload_Interstitial", "0");
        adsResponseModel.isPreloadNative = getFlagString("is_preload_native", "0");
        adsResponseModel.isShowAppOpenOnBack = getFlagInt("isShowAppOpenOnBack", 0);
        adsResponseModel.isShowAppOpenOnStart = getFlagInt("is_show_appOpen_on_start", 0);
        adsResponseModel.isShowExtraNative = getFlagInt("is_show_extra_native", 0);
        adsResponseModel.showExtraInterstitialPriority = getFlagInt("show_extra_interstitial_priority", 0);

        adsResponseModel.listAdsPriority = getFlagInt("list_ads_priority", 0);
        adsResponseModel.isHideNavigation = getFlagInt("is_hide_navigation", 0);
        adsResponseModel.nativeStaticText = getFlagString("native_static_text", "0");

        // getFlagColor turns any colour that Color.parseColor rejects into "0", so these fields
        // hold either a parseable colour or "0".
        adsResponseModel.adsBgColor = getFlagColor("Ads_BG_Color");
        adsResponseModel.adsButtonColor = getFlagColor("Ads_Button_Color");
        adsResponseModel.isNativeButtonRounded = getFlagInt("is_native_button_rounded", 0);

        adsResponseModel.isUpdate = getFlagInt("is_update", 0);
        adsResponseModel.adsPopupPriority = getFlagInt("ads_popup_priority", 0);

        adsResponseModel.appVersionCode = getFlagString("app_version_code", "0");

        adsResponseModel.isSkipScreen = getFlagInt("is_skip_screen", 1);

        adsResponseModel.isInterstitialFail = getFlagString("is_interstitial_fail", "0");
        adsResponseModel.isInterstitialFailRecheck = getFlagString("is_interstitial_fail_recheck", "0");
        adsResponseModel.isNativeFail = getFlagString("is_native_fail", "0");
        adsResponseModel.isAppOpenFail = getFlagString("is_app_open_fail", "0");
        adsResponseModel.isBannerFail = getFlagString("is_banner_fail", "0");

        adsResponseModel.isShowExtraScreen = getFlagInt("is_show_extra_screen", 0);
        adsResponseModel.isShowAdviceCallOption = getFlagInt("is_show_advice_call_option", 0);
        adsResponseModel.isShowDummyVideo = getFlagInt("is_show_dummy_video", 1);
        adsResponseModel.isRateUsScreen = getFlagInt("is_rate_us_screen", 0);
        adsResponseModel.isVideoCallDirect = getFlagInt("is_video_call_direct", 1);
        adsResponseModel.callStartAdsPriority = getFlagInt("call_start_ads_priority", 8);
        adsResponseModel.callEndAdsPriority = getFlagInt("call_end_ads_priority", 3);
        adsResponseModel.callType = getFlagString("call_type", "4");

        // Ad unit ids are written straight into AdUtils statics instead of the model, so they
        // change as soon as this line runs.
        AdUtils.interstitialUnitIds = getFlagString("google_interstitial", "0");
        AdUtils.nativeUnitIds = getFlagString("google_native", "0");
        AdUtils.appOpenUnitIds = getFlagString("google_app_open", "0");
        AdUtils.bannerPlacementId = getFlagString("facebook_interstitial", "0");
        AdUtils.facebookNativePlacementId = getFlagString("facebook_native", "0");
        String facebookBannerPlacementId = getFlagString("facebook_banner", "0");
        String googleBannerId = AdUtils.adAppId;
        googleBannerId = getFlagString("google_banner", "0");
        // unity_game_id is kept in AdUtils.adAppId and is used further down as the Unity game id
        // when unity_game_id_check is "1".
        AdUtils.adAppId = getFlagString("unity_game_id", "0");

        // Each array element contributes its four string fields, and optString yields "" for a
        // missing key. When the array is absent the list is left empty, so trendingApps is never
        // null after a parse.
        JSONArray trendingApps = apiResponse.optJSONArray("Trending_Apps");
        ArrayList<TrendingAppsModel> trendingAppList = new ArrayList<>();
        if (trendingApps != null) {
            for (int i = 0; i < trendingApps.length(); i++) {
                TrendingAppsModel trendingAppsModel = new TrendingAppsModel();
                trendingAppsModel.appId = trendingApps.optJSONObject(i).optString("app_id");
                trendingAppsModel.appName = trendingApps.optJSONObject(i).optString("app_name");
                trendingAppsModel.appIcon = trendingApps.optJSONObject(i).optString("app_icon");
                trendingAppsModel.appDescription = trendingApps.optJSONObject(i).optString("app_description");
                trendingAppList.add(trendingAppsModel);
            }
            adsResponseModel.trendingApps = trendingAppList;
        } else {
            adsResponseModel.trendingApps = new ArrayList<>();
        }


        // Built the same way as the trending list, keeping the four app fields of each element; an
        // absent array gives an empty list.
        JSONArray popupAds = apiResponse.optJSONArray("Popup_Ads");
        ArrayList<PopupAdsModel> popupAdList = new ArrayList<>();
        if (popupAds != null) {
            for (int i = 0; i < popupAds.length(); i++) {
                PopupAdsModel popupAdsModel = new PopupAdsModel();
                popupAdsModel.appId = popupAds.optJSONObject(i).optString("app_id");
                popupAdsModel.appName = popupAds.optJSONObject(i).optString("app_name");
                popupAdsModel.appIcon = popupAds.optJSONObject(i).optString("app_icon");
                popupAdsModel.appDescription = popupAds.optJSONObject(i).optString("app_description");
                String isRedirect = popupAds.optJSONObject(i).optString("is_redirect");
                popupAdList.add(popupAdsModel);
            }
            adsResponseModel.popupAds = popupAdList;
        } else {
            adsResponseModel.popupAds = new ArrayList<>();
        }


        // Each fail flag is a comma-separated list of name:id pairs, and "0" means none. For
        // example, "a:1,b:2" adds (a,1) and (b,2); "c" has no colon and is skipped; "d:3:4" adds
        // (d,3) and ignores the rest.
        ArrayList<AdNetworkModel> failedInterstitialAdsList = FailedAdsRegistry.interstitialFailAds;
        if (adsResponseModel.isInterstitialFail != null && !adsResponseModel.isInterstitialFail.equals("0")) {
            String[] failEntries = adsResponseModel.isInterstitialFail.split(",");
            for (int i = 0; i < failEntries.length; i++) {
                String[] managerNetwork = failEntries[i].split(":");
                if (managerNetwork != null && managerNetwork.length > 1) {
                    FailedAdsRegistry.interstitialFailAds.add(new AdNetworkModel(managerNetwork[0], managerNetwork[1]));
                    String networkName = managerNetwork[0];
                    String networkId = managerNetwork[1];
                    String t = AdUtils.adAppId;
                }
            }
        }


        // Same name:id format, appended to the interstitial recheck list.
        if (adsResponseModel.isInterstitialFailRecheck != null && !adsResponseModel.isInterstitialFailRecheck.equals("0")) {
            String[] failEntries = adsResponseModel.isInterstitialFailRecheck.split(",");
            for (int i = 0; i < failEntries.length; i++) {
                String[] managerNetwork = failEntries[i].split(":");
                if (managerNetwork != null && managerNetwork.length > 1) {
                    FailedAdsRegistry.interstitialRecheckAds.add(new AdNetworkModel(managerNetwork[0], managerNetwork[1]));
                    String networkName = managerNetwork[0];
                    String networkId = managerNetwork[1];
                    String t = AdUtils.adAppId;
                }
            }
        }


        // Same name:id format, appended to the native fail list.
        if (adsResponseModel.isNativeFail != null && !adsResponseModel.isNativeFail.equals("0")) {
            String[] failEntries = adsResponseModel.isNativeFail.split(",");
            for (int i = 0; i < failEntries.length; i++) {
                String[] managerNetwork = failEntries[i].split(":");
                if (managerNetwork != null && managerNetwork.length > 1) {
                    FailedAdsRegistry.nativeFailAds.add(new AdNetworkModel(managerNetwork[0], managerNetwork[1]));
                    String networkName = managerNetwork[0];
                    String networkId = managerNetwork[1];
                    String t = AdUtils.adAppId;
                }
            }
        }


        // Same name:id format, appended to the app-open fail list.
        if (adsResponseModel.isAppOpenFail != null && !adsResponseModel.isAppOpenFail.equals("0")) {
            String[] failEntries = adsResponseModel.isAppOpenFail.split(",");
            for (int i = 0; i < failEntries.length; i++) {
                String[] managerNetwork = failEntries[i].split(":");
                if (managerNetwork != null && managerNetwork.length > 1) {
                    FailedAdsRegistry.appOpenFailAds.add(new AdNetworkModel(managerNetwork[0], managerNetwork[1]));
                    String networkName = managerNetwork[0];
                    String networkId = managerNetwork[1];
                    String t = AdUtils.adAppId;
                }
            }
        }


        // Same name:id format, appended to the banner fail list.
        if (adsResponseModel.isBannerFail != null && !adsResponseModel.isBannerFail.equals("0")) {
            String[] failEntries = adsResponseModel.isBannerFail.split(",");
            for (int i = 0; i < failEntries.length; i++) {
                String[] managerNetwork = failEntries[i].split(":");
                if (managerNetwork != null && managerNetwork.length > 1) {
                    FailedAdsRegistry.bannerFailAds.add(new AdNetworkModel(managerNetwork[0], managerNetwork[1]));
                    String networkName = managerNetwork[0];
                    String networkId = managerNetwork[1];
                    String t = AdUtils.adAppId;
                }
            }
        }


        // The screens and ad managers read the flags under their own names.
        AdsResponseModel m = adsResponseModel;
        // Each chained assignment gives every name on its line the value of the rightmost field.
        // For example, if is_show_extra_native read 2, then extraNativeCount, nativeAdEnabled,
        // nativeAdsEnabled and limitI all hold 2.
        m.appOpenStatus = m.bannerIds = m.appOpen;
        m.splashAdStatus = m.isShowAppOpenOnStart;
        m.nativeStatus = m.extraAdsEnabled = m.isPreloadNative;
        m.adsEnabled = m.adFlowType = m.isPreloadInterstitial;
        m.interstitialStatus = m.flags = m.limitA = m.adsPriority;
        m.extraNativeCount = m.nativeAdEnabled = m.nativeAdsEnabled = m.limitI = m.isShowExtraNative;
        m.adsStatus = m.adsResponse = m.limitC = m.showNativePriority;
        m.adCycleCount = m.preloadEnabled = m.isShowInterstitialOnBack;
        m.appOpenCycleCount = m.isShowAppOpenOnBack;
        m.altLaunchAdFlag = m.H = m.limitH = m.callEndAdsPriority;
        m.broadcastAdFlag = m.G = m.limitG = m.callStartAdsPriority;
        m.interstitialFlag = m.limitJ = m.showExtraInterstitialPriority;
        m.unitIds = m.adsSequence;
        m.appOpenIds = m.showNative;
        m.backgroundColor = m.nativeBgColor = m.layoutBackgroundColor = m.adsBgColor;
        m.buttonColor = m.ctaColor = m.nativeButtonColor = m.ctaColorOverride = m.adsButtonColor;
        m.buttonText = m.ctaText = m.nativeButtonText = m.ctaTextOverride = m.nativeStaticText;
        m.roundedButton = m.roundedButtons = m.buttonStyle = m.nativeButtonStyle = m.roundedCtaEnabled = m.isNativeButtonRounded;
        m.rateInterval = m.showRate;
        m.trendingInterval = m.adsPopupPriority;
        m.notificationStatus = m.isNotification;
        m.appUpdateType = m.isUpdate;
        m.requiredVersion = m.appVersionCode;
        m.callAdviceEnabled = m.isShowAdviceCallOption;
        m.dummyCallMode = m.dummyCallStatus = m.isShowDummyVideo;
        m.limitF = m.isRateUsScreen;
        m.liveCallEnabled = m.isVideoCallDirect;
        m.nameScreenMode = m.isSkipScreen;
        m.ageEnabled = m.isShowExtraScreen;
        m.appListStatus = m.listAdsPriority;
        // Only references are assigned, so moreApps is the same list object as popupAds, and
        // exitAppList is the same list object as trendingApps.
        m.moreApps = m.popupAds;
        m.exitAppList = m.trendingApps;

        // The filled model becomes visible to every reader here, before the SDKs are started
        // below.
        adsResponse = adsResponseModel;

        // Notification time and text are persisted under the same keys, so they stay available
        // after this session; getAdsResponse already returns the new model at this point.
        AdsPreferences.putString(getActivity(), "noti_time", AdsConfig.getAdsResponse().notiTime);
        AdsPreferences.putString(getActivity(), "noti_text", AdsConfig.getAdsResponse().notiText);

        // Mobile ads SDK initialization
        MobileAds.initialize(activity, new MobileAdsInitListener());

        AudienceNetworkAds.initialize(activity);

        AppLovinSdk.getInstance(activity).setMediationProvider("max");
        AppLovinSdk.initializeSdk(activity, new AppLovinInitListener());

        final AdTimeoutListener timeoutListener = new AdTimeoutListener();
        // Polls SDK readiness about once a second for up to five seconds. The splash moves on at
        // the first tick where both SDKs are ready, or at the five-second mark regardless.
        new AdTimeoutTimer(5000L, 1000L, timeoutListener).start();

        String gameId = AdUtils.adAppId;
        // The unity_game_id flag is used only when unity_game_id_check is exactly "1" and the id
        // is non-null; in every other case the fixed string on the next branch is used.
        if (AdsConfig.getAdsResponse() != null && AdsConfig.getAdsResponse().unityGameIdCheck != null && AdUtils.adAppId != null
                && AdsConfig.getAdsResponse().unityGameIdCheck.equals("1")) {
            gameId = AdUtils.adAppId;
        } else {
            gameId = "YOUR_UNITY_GAME_ID";
        }
        // An empty game id skips Unity initialisation altogether.
        if (gameId != null && !gameId.equals("")) {
            UnityAds.initialize(activity, gameId, false, new UnityInitListener());
        }

    }


    /**
     * Shows a toast when adsResponse is null but still returns null, so callers that dereference
     * the result must cope with that case.
     */
    public static AdsResponseModel getAdsResponse() {
        if (adsResponse == null) {
            AdUtils.showToast(getActivity(), "adsResponseModel Null Found");
        }
        return adsResponse;
    }


    /**
     * Shows a toast when activity is null but still returns null.
     */
    public static Activity getActivity() {
        if (activity == null) {
            AdUtils.showToast(activity, "FetApiClass Activity Null Found");
        }
        return activity;
    }


    /**
     * Requires flags to be non-null, because getFlags() is dereferenced directly.
     */
    public static Integer getFlagInt(String flag, Integer defValue) {
        if (getFlags().optJSONObject(flag) == null) {
            AdUtils.showToast(getActivity(), flag + " Not Found");
            return defValue;
        }
        // optInt returns 0 when "value" is missing or not numeric, and it coerces numeric strings:
        // {"value":"3"} gives 3, {"value":"x"} gives 0. The boxed result is never null, so
        // defValue only applies when the flag object is missing.
        Integer val = getFlags().optJSONObject(flag).optInt("value");
        return (val != null) ? val : defValue;
    }


    /**
     * Shows a toast when flags is null but still returns null; the getFlag readers then fail when
     * they dereference it.
     */
    public static JSONObject getFlags() {
        if (flags == null) {
            AdUtils.showToast(getActivity(), "get Json Flags Data Empty");
        }
        return flags;
    }


    public static String getFlagString(String flag, String defValue) {
        if (getFlags().optJSONObject(flag) == null) {
            AdUtils.showToast(getActivity(), flag + " Not Found");
            return defValue;
        }
        // optString gives "" when "value" is missing and never null, so defValue only applies when
        // the flag object is missing. A numeric value comes back in its string form, for example 5
        // becomes "5".
        String val = getFlags().optJSONObject(flag).optString("value");
        return (val != null) ? val : defValue;
    }

    /**
     * A colour that Color.parseColor can't read counts as unset ("0"), so the ads keep the app's
     * own colours.
     */
    public static String getFlagColor(String flag) {
        String colour = getFlagString(flag, "0");
        try {
            // A missing flag yields "0", which parseColor rejects, so it also comes back as "0". A
            // valid value such as "#FF0000" is returned exactly as given.
            Color.parseColor(colour);
            return colour;
        } catch (IllegalArgumentException e) {
            return "0";
        }
    }
}
