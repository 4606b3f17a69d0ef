/*
 * Countdown that can hand a live call over to ASDummyActivity with a random AppConfig.images
 * entry. This happens when time runs out, the activity is still active and the ads config has
 * dummy call mode set to 1. Ticks do nothing; all work happens in onFinish, which releases the
 * call with cleanupCall before any switch. While a VPN is active, the switch and the finish are
 * skipped. If the chosen entry or its image is null, it cleans up and shows a not-found toast
 * instead.
 */
package app.callreport;

import android.content.Intent;
import android.os.CountDownTimer;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraActivity;
import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASDummyActivity;

import java.util.Random;

import ads.helper.AdUtils;
import ads.helper.AdsConfig;
import config.AppConfig;

public class RandomMatchTimer extends CountDownTimer {
    public final ASAgoraActivity activity;

    public RandomMatchTimer(ASAgoraActivity activity, long totalTime, long interval) {
        super (totalTime, interval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) { }

    @Override
    public void onFinish() {
        // Nothing happens if the activity's isActive flag is false when the countdown ends.
        if (activity.isActive) {
            // When enabled, fall back to a dummy call with a randomly picked item
            if (AdsConfig.getAdsResponse() != null
                    && AdsConfig.getAdsResponse().dummyCallMode != null
                    && AdsConfig.getAdsResponse().dummyCallMode == 1) {
                // The list size is the bound, so every item, the last one too, can be picked.
                int totalItems = AppConfig.images.size();
                // With no item, the method returns without cleanup, so the call screen stays as
                // it was.
                if (totalItems <= 0) return;

                int randomIndex = new Random().nextInt(totalItems);
                // A null entry or a null image sends the flow to the not-found branch below.
                if (AppConfig.images != null
                        && AppConfig.images.size() > 0
                        && AppConfig.images.get(randomIndex) != null
                        && AppConfig.images.get(randomIndex).image != null) {
                    try {
                        activity.cleanupCall();

                        // With a VPN active, the call is still cleaned up, but the activity stays
                        // open and no dummy call starts.
                        if (!AdUtils.isVpnActive()) {
                            String random = AppConfig.images.get(randomIndex).image;
                            activity.callEndButton.setEnabled(false);

                            Intent dummyIntent = new Intent(activity, ASDummyActivity.class);
                            // ASDummyActivity receives the chosen image under the "Random" key.
                            dummyIntent.putExtra("Random", random);
                            activity.startActivity(dummyIntent);
                            activity.finish();
                        }
                    } catch (Exception e) {
                        // Any exception from cleanup or navigation is only printed, and the timer
                        // does nothing further.
                        e.printStackTrace();
                    }

                } else {
                    activity.cleanupCall();
                    if (!AdUtils.isVpnActive()) activity.finish();
                    // The toast is posted through runOnUiThread even when the activity has just
                    // been finished.
                    activity.runOnUiThread(new AgoraToastRunnable(activity, "ops user not found..."));
                }

            }
        }
    }
}
