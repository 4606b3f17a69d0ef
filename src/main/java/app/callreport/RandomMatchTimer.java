package app.callreport;

import android.content.Intent;
import android.os.CountDownTimer;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraActivity;
import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASDummyActivity;

import java.util.Random;

import data.DataHolder;
import util.AdsUtils;
import util.VpnUtils;

/**
 * Fires once after the wait; onFinish may send the user to a dummy call if no match arrived in
 * time.
 */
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
        // This does nothing once the activity is no longer active, so a late timer cannot navigate
        // away.
        if (activity.isActive) {
            // When enabled, fall back to a dummy call with a randomly picked item
            if (AdsUtils.getAdsResponse() != null
                    && AdsUtils.getAdsResponse().dummyCallMode != null
                    && AdsUtils.getAdsResponse().dummyCallMode == 1) {
                // One less than the list size is used as the bound: with 5 items, the index is 0
                // to 3 and the last item is never picked.
                int totalItems = DataHolder.imageItems.size() - 1;
                // With one item or none, the method returns without cleanup, so the call screen
                // stays as it was.
                if (totalItems <= 0) return;

                // nextInt needs a positive bound, and the check above guarantees one.
                int randomIndex = new Random().nextInt(totalItems);
                if (DataHolder.imageItems != null
                        && DataHolder.imageItems.size() > 0
                        && DataHolder.imageItems.get(randomIndex) != null
                        && DataHolder.imageItems.get(randomIndex).itemName != null) {
                    try {
                        // The call is cleaned up before switching screens, even when a VPN then
                        // blocks the switch.
                        activity.cleanupCall();

                        if (!VpnUtils.isVpnActive()) {
                            String random = DataHolder.imageItems.get(randomIndex).itemName;
                            // The end button is disabled so it cannot act on the call while the
                            // activity finishes.
                            activity.callEndButton.setEnabled(false);

                            Intent dummyIntent = new Intent(activity, ASDummyActivity.class);
                            // The dummy screen reads the chosen name from the "Random" extra.
                            dummyIntent.putExtra("Random", random);
                            activity.startActivity(dummyIntent);
                            activity.finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // When the chosen item has no name, the call is cleaned up and the user is
                    // told; the activity closes only when no VPN is active.
                    activity.cleanupCall();
                    if (!VpnUtils.isVpnActive()) activity.finish();
                    activity.runOnUiThread(new AgoraToastRunnable(activity, "ops user not found..."));
                }

            }
        }
    }
}
