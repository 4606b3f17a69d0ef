/*
 * Counts down while the ad SDKs start, then moves the splash screen on through
 * checkUpdateThenNavigate. That happens at the first tick on which AdUtils reports both Mobile Ads
 * and AppLovin ready, or else when the countdown ends.
 */
package ads.helper;

import android.os.CountDownTimer;

import com.eltaria.livevideocall7.Ads.AdsActivity.SplashActivity;

import callback.TimeoutCallback;

public class AdTimeoutTimer extends CountDownTimer {

    public final TimeoutCallback listener;

    public AdTimeoutTimer(long millisInFuture, long countDownInterval, TimeoutCallback listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (AdUtils.isMobileAdsReady && AdUtils.isAppLovinReady) {
            ((SplashActivity) AdsConfig.getActivity()).checkUpdateThenNavigate();
            // Cancelling stops the countdown here, so onFinish does not navigate a second time.
            cancel();
        }
    }

    @Override
    public void onFinish() {
        ((SplashActivity) AdsConfig.getActivity()).checkUpdateThenNavigate();
    }
}
