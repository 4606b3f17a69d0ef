/*
 * Countdown that replaces the live call if it runs out while the activity is still waiting for a
 * peer. If the ads config reports dummyCallStatus 1, it leaves the call and opens ASDummyActivity
 * with a randomly chosen image URL as the "Random" extra. Otherwise it leaves the call, finishes
 * and shows a not-found toast. Ticks do nothing; only the end of the countdown acts.
 */
package app.callreport;

import android.content.Intent;
import android.os.CountDownTimer;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraOtherActivity;
import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASDummyActivity;

import java.util.Random;

import ads.helper.AdsConfig;
import config.AppConfig;

public class OtherRandomMatchTimer extends CountDownTimer {

    public final ASAgoraOtherActivity activity;
    public OtherRandomMatchTimer(final ASAgoraOtherActivity activity, long millis, long countDownInterval) {
        super(millis, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // If a peer has joined by then, so waitingForPeer is false, the timer ends without doing
        // anything.
        if (activity.waitingForPeer) {
            // The null checks come first so the Integer comparison never unboxes null; a missing
            // response or field takes the else branch.
            if (AdsConfig.getAdsResponse() != null && AdsConfig.getAdsResponse().dummyCallStatus != null &&
                    AdsConfig.getAdsResponse().dummyCallStatus == 1) {
                // size is the item count. With no items it returns without leaving the call or
                // finishing.
                int size = AppConfig.images.size();
                if (size <= 0) {
                    return;
                }

                Random randomGenerator = new Random();
                // nextInt(size) gives 0 to size-1. For example, 5 items give size 5 and an index
                // from 0 to 4.
                int randomValue = randomGenerator.nextInt(size);

                if (AppConfig.images != null && AppConfig.images.size() > 0 && AppConfig.images.get(randomValue) != null
                        && AppConfig.images.get(randomValue).image != null) {
                    try {
                        activity.leaveCall();
                        String url = AppConfig.images.get(randomValue).image;
                        activity.endCallButton.setEnabled(false);
                        Intent intent = new Intent(activity, ASDummyActivity.class);
                        intent.putExtra("Random", url);
                        activity.startActivity(intent);
                        activity.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                activity.leaveCall();
                activity.finish();
                activity.runOnUiThread(new OtherToastRunnable(activity, "ops user not found..."));
            }
        }
    }
}
