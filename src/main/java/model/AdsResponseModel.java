/*
 * Public mutable fields with no behaviour, so what a field holds depends on whatever last assigned
 * it. The Integer and String fields of the first block start as null. The Integer fields of the
 * second block start at 0, and every list starts empty. The tests below create one directly, set
 * second-block fields on it and install it as AdsConfig.adsResponse.
 */
package model;

import java.util.ArrayList;

/**
 * The ad settings parsed from the Flags reply. The first block holds each flag under the name
 * AdsConfig.parseAdsResponse sets; the second holds the names the screens and ad managers read,
 * which parseAdsResponse fills from the first block.
 */
public class AdsResponseModel {

    /**
     * Boxed Integers left null until assigned, so unboxing an unset one into an int throws
     * NullPointerException.
     */
    public Integer adsPriority, showRate, showNativePriority, getStarted, isShowInterstitialOnBack;
    public Integer isShowAppOpenOnBack, isShowAppOpenOnStart, isShowExtraNative, showExtraInterstitialPriority;
    public Integer listAdsPriority, isHideNavigation, isNativeButtonRounded, isUpdate, adsPopupPriority, isSkipScreen;
    public Integer isShowExtraScreen, isShowAdviceCallOption, isShowDummyVideo, isRateUsScreen, isVideoCallDirect;
    public Integer callStartAdsPriority, callEndAdsPriority;
    public String adsSequence, showNative, appOpen, unityGameIdCheck, notiText, notiTime, isNotification;
    public String isPreloadInterstitial, isPreloadNative, nativeStaticText, adsBgColor, adsButtonColor, appVersionCode;
    public String isInterstitialFail, isInterstitialFailRecheck, isNativeFail, isAppOpenFail, isBannerFail, callType;
    /**
     * Both lists start empty rather than null, so a loop over them runs zero times until entries
     * are added.
     */
    public ArrayList<TrendingAppsModel> trendingApps = new ArrayList<>();
    public ArrayList<PopupAdsModel> popupAds = new ArrayList<>();

    public String appOpenStatus, bannerIds, nativeStatus, extraAdsEnabled, adsEnabled, adFlowType, unitIds, appOpenIds;
    public String backgroundColor, nativeBgColor, layoutBackgroundColor;
    public String buttonColor, ctaColor, nativeButtonColor, ctaColorOverride;
    public String buttonText, ctaText, nativeButtonText, ctaTextOverride;
    public String notificationStatus, requiredVersion;
    /**
     * Unlike the first block, these Integers default to 0, so a flag that is never assigned reads
     * as 0 instead of null.
     */
    public Integer splashAdStatus = 0, interstitialStatus = 0, extraNativeCount = 0, nativeAdEnabled = 0, nativeAdsEnabled = 0;
    public Integer adsStatus = 0, adsResponse = 0, adCycleCount = 0, preloadEnabled = 0, appOpenCycleCount = 0;
    public Integer flags = 0, altLaunchAdFlag = 0, broadcastAdFlag = 0, interstitialFlag = 0, H = 0, G = 0;
    public Integer limitA = 0, limitC = 0, limitF = 0, limitG = 0, limitH = 0, limitI = 0, limitJ = 0;
    public Integer roundedButton = 0, roundedButtons = 0, buttonStyle = 0, nativeButtonStyle = 0, roundedCtaEnabled = 0;
    public Integer rateInterval = 0, trendingInterval = 0, callAdviceEnabled = 0, dummyCallMode = 0, dummyCallStatus = 0;
    public Integer liveCallEnabled = 0, nameScreenMode = 0, ageEnabled = 0, appListStatus = 0, profileEditMode = 0;
    /**
     * A primitive int, so it reads 0 until assigned and can never be null.
     */
    public int appUpdateType;
    /**
     * These two lists also start empty, not null.
     */
    public ArrayList<PopupAdsModel> moreApps = new ArrayList<>();
    public ArrayList<TrendingAppsModel> exitAppList = new ArrayList<>();
}
