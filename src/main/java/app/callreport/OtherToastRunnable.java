/*
 * Runnable that shows its text as a long toast through ASAgoraOtherActivity's application context.
 * Running it on the UI thread is up to the caller.
 */
package app.callreport;

import android.widget.Toast;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraOtherActivity;

public class OtherToastRunnable implements Runnable {
    public final ASAgoraOtherActivity activity;
    public final String text;

    public OtherToastRunnable(ASAgoraOtherActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_LONG).show();
    }
}
