/*
 * Manages one cached app-open ad that is shown when the whole process returns to the foreground
 * after the splash screen is gone. The constructor registers for both per-activity callbacks and
 * process lifecycle events; onActivityStarted tracks the current activity, and onStateChanged
 * reacts to ON_START. All state is static and shared with SplashActivity. loadAdIfNeeded picks an
 * id from AdIdRotator and can retry once with a fallback id. showAdIfReady shows the ad behind a
 * full-screen progress dialog. After the ad is dismissed or fails to show, the cache is cleared
 * and the next ad is loaded.
 */
package com.eltaria.livevideocall7.Ads.AdsAllFormateClass.AppOpen;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.eltaria.livevideocall7.Ads.AdsActivity.SplashActivity;
import com.eltaria.livevideocall7.Ads.AdsOther.MyApplicationClass;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import ads.helper.AdIdRotator;
import ads.helper.AdUtils;
import ads.helper.AdsConfig;
import ads.helper.FailedAdsRegistry;

public class AdsAppOpenClass implements Application.ActivityLifecycleCallbacks, LifecycleEventObserver {

    /**
     * Holds at most one loaded ad. It is non-null only between onAdLoaded and a dismissal or show
     * failure.
     */
    public static AppOpenAd appOpenAd = null;
    public static boolean isLoadingAd = false;
    public static boolean isShowingAd = false;

    public static Activity currentActivity;
    public static Dialog progressDialog = null;
    public static String adId = "0";
    /**
     * While true, currentActivity is frozen so the activity to finish stays fixed. It is reset to
     * false after that activity is finished.
     */
    public static boolean finishOnResume = false;
    /**
     * "1" allows exactly one fallback retry after a failed load. It is set by loadAdIfNeeded and
     * cleared as soon as the retry starts.
     */
    public static String reloadPending = "0";


    /**
     * Must receive the application so callbacks cover every activity and the process-wide
     * ON_START.
     */
    public AdsAppOpenClass(MyApplicationClass myApplication) {

        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    public static void dismissProgressDialog() {

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * "0" is the sentinel for no ad. It is returned when the response is missing, appOpenStatus is
     * "0", the id is "0", or the rotator gives no unit id; otherwise the unit id is returned.
     */
    public static String resolveAdId(String currentId) {
        if (AdsConfig.getAdsResponse() == null || AdsConfig.getAdsResponse().appOpenStatus == null || AdsConfig.getAdsResponse().appOpenStatus.equals("0"))
            return "0";
        if (currentId.equals("0")) return "0";
        String adUnitId = AdIdRotator.getAppOpenUnitId(currentId);
        String appId = AdUtils.adAppId;
        if (adUnitId != null && !adUnitId.equals("0")) return adUnitId;
        return "0";
    }

    public static void createProgressDialog() {
        progressDialog = new Dialog(currentActivity);
        progressDialog.setContentView(R.layout.appopen_progress_dialog);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    public static boolean isAdAvailable() {
        boolean loaded = false;
        if (appOpenAd != null) loaded = true;
        return loaded;
    }

    public static void loadAdIfNeeded() {
        // Prevents parallel loads and replacing an ad that is still cached. Each call also
        // advances the rotator only once it passes this guard.
        if (isLoadingAd || isAdAvailable()) return;
        adId = AdIdRotator.nextAppOpenId();
        String rawId = adId;
        String appId = AdUtils.adAppId;
        String adUnitId = resolveAdId(rawId);
        if (adUnitId.equals("0")) return;
        // Only loads started here arm the retry; loads started by the retry itself leave the flag
        // at "0".
        reloadPending = "1";
        loadAd(adUnitId);
    }

    public static void loadAd(String adUnitId) {

            isLoadingAd = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(currentActivity, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    AppOpenAd currentAd = appOpenAd;
                    String appId = AdUtils.adAppId;
                    isLoadingAd = false;
                    Activity activity = currentActivity;
                    // Retry once with the fallback id after a failed load
                    if (reloadPending.equals("1")) {
                        // Clearing the flag first means a failing fallback cannot loop. For
                        // example, if id A fails, the fallback B is loaded once, and if B also
                        // fails, loading stops until the next loadAdIfNeeded.
                        reloadPending = "0";
                        adId = FailedAdsRegistry.getAppOpenFailAdId(adId);
                        String nextAdId = resolveAdId(adId);
                        if (!nextAdId.equals("0")) {
                            loadAd(nextAdId);
                        }
                    }
                }

                @Override
                public void onAdLoaded(AppOpenAd loadedAd) {
                    AppOpenAd currentAd = appOpenAd;
                    String appId = AdUtils.adAppId;
                    // Caching the ad makes isAdAvailable true, so later loadAdIfNeeded calls
                    // return early until this ad is used.
                    appOpenAd = loadedAd;
                    isLoadingAd = false;
                }
            });

    }

    /**
     * Shows the loaded ad while the app is at least started.
     */
    public static void showAdIfReady() {

        // The ad is shown only if the process is at least STARTED. If the app went to the
        // background while waiting, the dialog is dropped and any pending finish is done, without
        // showing.
        boolean shouldShowAd = ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0;
        if (!shouldShowAd) {
            dismissProgressDialog();
            isShowingAd = false;
            String appId = AdUtils.adAppId;
            Activity activity = currentActivity;
            if (activity != null && finishOnResume) {
                activity.finish();
                finishOnResume = false;
            }
            return;
        }
        // The callback is set before show so dismissal and failure both clean up. Each path clears
        // the ad so it is not shown twice, finishes a flagged activity, and starts loading the
        // next one.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                dismissProgressDialog();
                AppOpenAd currentAd = appOpenAd;
                String appId = AdUtils.adAppId;
                appOpenAd = null;
                isShowingAd = false;
                Activity activity = currentActivity;
                if (activity != null && finishOnResume) {
                    activity.finish();
                    finishOnResume = false;
                }
                loadAdIfNeeded();
            }

            @Override
            public void onAdImpression() {

            }

            @Override
            public void onAdShowedFullScreenContent() {
                AppOpenAd currentAd = appOpenAd;
                String appId = AdUtils.adAppId;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                dismissProgressDialog();
                AppOpenAd currentAd = appOpenAd;
                String appId = AdUtils.adAppId;
                appOpenAd = null;
                isShowingAd = false;
                Activity activity = currentActivity;
                if (activity != null && finishOnResume) {
                    activity.finish();
                    finishOnResume = false;
                }
                loadAdIfNeeded();
            }
        });

        // Set before show so an ON_START arriving during the ad returns early in onStateChanged.
        isShowingAd = true;
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Tracks the latest started activity, which is used for loading, showing and hosting the
        // dialog, except while a finish is pending.
        if (!finishOnResume)
            currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {

        // Only process-wide foreground entry is handled; starts of individual activities are
        // ignored here.
        if (event == Lifecycle.Event.ON_START) {

            if (SplashActivity.instance != null) {


                // The ad is shown only once the splash instance exists and is destroyed. The
                // splash ad and navigation are left to SplashActivity, and foreground returns
                // afterwards get the app-open ad.
                if (SplashActivity.instance.isDestroyed()) {


                    if (isShowingAd) {
                        String appId = AdUtils.adAppId;
                        return;
                    }
                    if (!isAdAvailable()) {
                        String appId = AdUtils.adAppId;
                        loadAdIfNeeded();
                    } else {

                        // A new dialog is made on every show, bound to the current activity, and
                        // covers the screen until a callback dismisses it.
                        createProgressDialog();

                        if (progressDialog != null && !progressDialog.isShowing()) {

                            progressDialog.show();
                        }


                        showAdIfReady();

                    }


                }
            }
        }
    }
}
