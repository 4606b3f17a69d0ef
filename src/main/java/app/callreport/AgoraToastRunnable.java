/*
 * Runnable that shows its text as a long toast through the activity's application context.
 * RandomMatchTimer posts it with runOnUiThread, so the toast is built on the UI thread.
 */
package app.callreport;

import android.widget.Toast;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraActivity;

public class AgoraToastRunnable implements Runnable {
    public final ASAgoraActivity activity;
    public final String text;

    public AgoraToastRunnable(ASAgoraActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_LONG).show();
    }
}
