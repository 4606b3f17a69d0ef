/*
 * First screen of the app: it fetches remote config when online without a VPN, and the config
 * listener drives what follows. checkUpdateThenNavigate applies the update policy from the ads
 * response, and loadAdsThenNavigate either shows a splash app-open ad or moves on. It also warms
 * up native, interstitial and app-open ads and schedules a daily notification alarm.
 * onActivityResult handles the result of an update flow started with request code 7001. Navigation
 * ends in openNextScreen, which picks the terms screen or the app list. The static instance lets
 * AdsAppOpenClass tell when the splash is gone.
 */
package com.eltaria.livevideocall7.Ads.AdsActivity;

import app.ads.NativeAdLoader;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;


import app.nativeads.NativeAdManager2;

import app.ads2.NativeAdManager;

import com.eltaria.livevideocall7.Activity.ASTermAndConditionsModule.ASTermsOfUseActivity;
import com.eltaria.livevideocall7.Activity.BaseActivity;
import com.eltaria.livevideocall7.Ads.AdsAllFormateClass.AppOpen.AdsAppOpenClass;
import com.eltaria.livevideocall7.Ads.Notification.NotificationReceiveManager;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import ads.helper.AdIdRotator;
import ads.helper.AdUtils;
import ads.helper.AppUpdateHelper;
import ads.helper.AdsConfig;



import app.interstitial.AdManager;
import ads.interstitial3.InterstitialAdManagerRetry;
import ads.interstitial2.InterstitialManager2;
import ads.interstitial.InterstitialManagerAlt;

import app.splash.SplashAdLauncher;
import app.splash.SplashAdTimer;

import app.listener.RemoteConfigCompleteListener;

public class SplashActivity extends BaseActivity {

    /**
     * Set in onCreate and never cleared. AdsAppOpenClass checks isDestroyed() on it to suppress
     * foreground app-open ads while the splash is still alive.
     */
    public static SplashActivity instance;

    /**
     * appListStatus 0 goes straight to the terms screen, and any other value shows the
     * promoted-app list first. finish() removes the splash so Back cannot return to it.
     */
    public void openNextScreen() {

        if (AdsConfig.getAdsResponse().appListStatus == 0) {
            startActivity(new Intent(SplashActivity.this, ASTermsOfUseActivity.class));
            finish();
        } else {

            startActivity(new Intent(SplashActivity.this, AdsAppListActivity.class));
            finish();
        }
    }

    /**
     * Navigation comes first, then ad preloading. Because finish() inside openNextScreen does not
     * return from this method, all the setup blocks below still run, regardless of which branch
     * was taken. The splash ad is attempted only when appOpenStatus is not "0" and splashAdStatus
     * is exactly 1.
     */
    public void loadAdsThenNavigate() {
        /* ── Show the splash ad, otherwise open the next screen ── */
        if (AdsConfig.getAdsResponse().appOpenStatus != null && !AdsConfig.getAdsResponse().appOpenStatus.equals("0")
                && AdsConfig.getAdsResponse().splashAdStatus != null && AdsConfig.getAdsResponse().splashAdStatus == 1) {
            String bannerFlag = SplashAdLauncher.currentAdId;
            if (AdsConfig.getAdsResponse() != null && AdsConfig.getAdsResponse().appOpenStatus != null && !AdsConfig.getAdsResponse().appOpenStatus.equals("0")) {
                String nextId = AdIdRotator.nextAppOpenId();
                SplashAdLauncher.currentAdId = nextId;
                String appId = AdUtils.adAppId;
                // A rotated id of "0" means no app-open slot is configured, so the splash ad is
                // skipped.
                if (nextId.equals("0")) {
                    openNextScreen();
                } else {
                    String adUnitId = AdIdRotator.getAppOpenUnitId(nextId);
                    if (adUnitId != null && !adUnitId.equals("0")) {
                        // If the Mobile Ads SDK is ready, the ad is shown at once with flag set to
                        // "1". Otherwise SplashAdTimer is started with 10000, 500, this activity
                        // and the unit id, and it handles the wait.
                        if (AdUtils.isMobileAdsReady) {
                            SplashAdLauncher.flag = "1";
                            SplashAdLauncher.showAd(this , adUnitId);
                        } else {
                            new SplashAdTimer(10000, 500, this , adUnitId).start();
                        }
                    } else {
                        openNextScreen();
                    }
                }
            } else {
                String appId = AdUtils.adAppId;
                openNextScreen();
            }
        } else {
            openNextScreen();
        }

        /* ── Initialize native ad manager ── */
        if (AdsConfig.getAdsResponse().nativeStatus != null && AdsConfig.getAdsResponse().nativeStatus.equals("1")) {
            NativeAdManager2.prepareLoad(this);
            String nativeType = NativeAdManager.adType;
            String debugId = AdUtils.adAppId;
            if (AdUtils.isConnected(this) && AdsConfig.getAdsResponse() != null && AdsConfig.getAdsResponse().adsStatus != null && AdsConfig.getAdsResponse().adsStatus != 0) {
                NativeAdManager.adType = AdIdRotator.nextNativeAdType();
                NativeAdManager.refreshPending = "1";
                NativeAdManager.loadNativeAds(this);
            }
            NativeAdLoader.prepareLoad(this);
        }

        /* ── Initialize additional native ad manager ── */
        if (AdsConfig.getAdsResponse().nativeStatus != null && AdsConfig.getAdsResponse().nativeStatus.equals("1")
                && AdsConfig.getAdsResponse().extraNativeCount != null && AdsConfig.getAdsResponse().extraNativeCount > 0) {
            // This second block repeats the rotated native load when extraNativeCount is above 0.
            // That advances AdIdRotator.nextNativeAdType() again, so a second ad of the next type
            // is requested.
            String interstitialType = NativeAdManager.adType;
            String debugId = AdUtils.adAppId;
            if (AdUtils.isConnected(this) && AdsConfig.getAdsResponse() != null && AdsConfig.getAdsResponse().adsStatus != null && AdsConfig.getAdsResponse().adsStatus != 0) {
                NativeAdManager.adType = AdIdRotator.nextNativeAdType();
                NativeAdManager.refreshPending = "1";
                NativeAdManager.loadNativeAds(this);
            }
        }

        /* ── Initialize interstitial managers ── */
        if (AdsConfig.getAdsResponse().adsEnabled != null && AdsConfig.getAdsResponse().adsEnabled.equals("1")) {
            AdManager.initSequence(this);
            InterstitialAdManagerRetry.prepareState(this);
            InterstitialManager2.prepareAdType(this);
            app.ads4.InterstitialManagerAlt.resume(this);
            InterstitialManagerAlt.prepareAndLoad(this);
        }

        /* ── Initialize app-open ad ── */
        if (AdsConfig.getAdsResponse().appOpenStatus != null && !AdsConfig.getAdsResponse().appOpenStatus.equals("0") && !AdsAppOpenClass.isAdAvailable()) {
            // An app-open ad is preloaded for later foreground returns only if none is cached
            // already; loadAdIfNeeded also skips when a load is in flight.
            String appId = AdUtils.adAppId;
            AdsAppOpenClass.loadAdIfNeeded();
        }

        /* ── Schedule the daily notification alarm ── */
        if (!(AdsConfig.getAdsResponse().notificationStatus == null) && !AdsConfig.getAdsResponse().notificationStatus.equals("0")) {
            AlarmManager manager = null;

            PendingIntent pendingIntent;
            Intent alarmIntent = new Intent(SplashActivity.this, NotificationReceiveManager.class);
            // FLAG_UPDATE_CURRENT with a fixed request code reuses one PendingIntent across
            // launches. Each splash run therefore replaces the existing alarm instead of adding
            // another. FLAG_IMMUTABLE is required for PendingIntents on newer Android versions.
            pendingIntent = PendingIntent.getBroadcast(SplashActivity.this, 7001, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            manager = (AlarmManager) getSystemService(ALARM_SERVICE);
            // RTC_WAKEUP at the current time makes the first broadcast fire right away, then
            // repeat at the daily interval, waking the device if needed.
            manager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        }
    }


    /**
     * Stores this activity in AppUpdateHelper before any update call, since the helper's calls
     * here take no arguments. appUpdateType 1 hands off to checkForUpdate, 2 enforces
     * requiredVersion, and 0 skips update handling. Any other value shows a toast and never
     * navigates.
     */
    public void checkUpdateThenNavigate() {

        AppUpdateHelper.activity = SplashActivity.this;

        int updateType = AdsConfig.getAdsResponse().appUpdateType;
        if (updateType == 1) {

            AppUpdateHelper.checkForUpdate();

        } else if (updateType == 2) { // update required

            String requiredVersion = AdsConfig.getAdsResponse().requiredVersion;

            if (requiredVersion != null && !requiredVersion.isEmpty()) {

                // Both versions are parsed as floats, so a non-numeric value throws
                // NumberFormatException. For example, current "12" and required "13" give 12.0 <
                // 13.0, which shows the update dialog. Current "13" passes and loads ads.
                float currentVersionCode = Float.valueOf(AdUtils.getVersionCode(AppUpdateHelper.activity));
                float requiredVersionCode = Float.valueOf(requiredVersion);
                if (currentVersionCode < requiredVersionCode) {

                    Toast.makeText(AppUpdateHelper.activity, "Update Required", Toast.LENGTH_LONG).show();
                    AppUpdateHelper.showUpdateDialog();

                } else {

                    loadAdsThenNavigate();
                }
            } else {
                loadAdsThenNavigate();
            }

        } else if (updateType == 0) {

            loadAdsThenNavigate();


        } else {

            // An unknown update type stops the flow on the splash screen with only this message.
            Toast.makeText(AppUpdateHelper.activity, "oops,something went wrong", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Results for any other request code are ignored apart from the super call.
        if (requestCode == 7001) {


            String requiredVersion = AdsConfig.getAdsResponse().requiredVersion;

            // When the update is cancelled, a non-cancellable dialog is shown. Its Update button
            // is the only way forward, and it retries checkForUpdate only while connected.
            if (resultCode == RESULT_CANCELED) {

                final Dialog updateDialog = new Dialog(this);
                updateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                updateDialog.setContentView(R.layout.app_update_dialog);
                updateDialog.setCancelable(false);
                updateDialog.setCanceledOnTouchOutside(false);

                TextView updateButton = updateDialog.findViewById(R.id.TV_Update);
                updateButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        boolean isOnline = AdUtils.isConnected(SplashActivity.this);
                        if (isOnline) {

                            AppUpdateHelper.checkForUpdate();

                        } else
                            Toast.makeText(SplashActivity.this, "No Internet", Toast.LENGTH_SHORT).show();
                    }
                });

                updateDialog.show();

                String appId = AdUtils.adAppId;

            } else if (resultCode == RESULT_OK) {

                String appId = AdUtils.adAppId;


                // After an accepted update, the same float comparison as in
                // checkUpdateThenNavigate decides between asking again and continuing. An empty or
                // missing requiredVersion always continues.
                if (requiredVersion != null && !requiredVersion.isEmpty()) {

                    float currentVersionCode = Float.valueOf(AdUtils.getVersionCode(this));
                    float requiredVersionCode = Float.valueOf(requiredVersion);
                    if (currentVersionCode < requiredVersionCode) {

                        Toast.makeText(this, "Update Reqired", Toast.LENGTH_LONG).show();
                        AppUpdateHelper.showUpdateDialog();

                    } else {

                        loadAdsThenNavigate();
                    }
                } else {
                    loadAdsThenNavigate();
                }

            } else {

                // Any other result code, such as an update failure, continues to ads and
                // navigation without blocking.
                String appId = AdUtils.adAppId;
                loadAdsThenNavigate();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        instance = SplashActivity.this;

        // When this check fails, nothing further is started from onCreate, so the app stays on the
        // splash layout.
        if (AdUtils.isOnlineWithoutVpn(this)) {

            /*---Firebase Intialize---*/
            FirebaseRemoteConfig firebase = FirebaseRemoteConfig.getInstance();

            // With a minimum fetch interval of 3600 seconds, launches within an hour of a
            // successful fetch reuse cached values. The listener is tied to this activity and
            // receives the config instance to read.
            firebase.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build());
            Task<Boolean> fetch = firebase.fetchAndActivate();

            fetch.addOnCompleteListener(SplashActivity.this, new RemoteConfigCompleteListener(SplashActivity.this, firebase));
        }

    }

}
