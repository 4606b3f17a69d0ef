package app.splash;

import android.os.CountDownTimer;

import com.eltaria.livevideocall7.Ads.AdsActivity.SplashActivity;

import ads.helper.AdUtils;

/**
 * Waits for the Mobile Ads SDK before the splash ad: shows the ad as soon as the SDK is ready, or
 * opens the next screen without it when the time runs out.
 */
public class SplashAdTimer extends CountDownTimer {

    public final SplashActivity activity;
    public final String adUnitId;

    public SplashAdTimer(long millisInFuture, long countDownInterval, SplashActivity activity, String adUnitId) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Polled on each tick, so the ad starts at most one tick interval after the SDK becomes
        // ready.
        if (AdUtils.isMobileAdsReady) {
            // Cancelled first, so onFinish cannot also open the next screen.
            cancel();
            // Allows one fallback load in SplashAdLauncher.
            SplashAdLauncher.flag = "1";
            SplashAdLauncher.showAd(activity, adUnitId);
        }
    }

    @Override
    public void onFinish() {
        // Reached only if no tick saw the SDK ready, since onTick cancels the timer.
        activity.openNextScreen();
    }
}
