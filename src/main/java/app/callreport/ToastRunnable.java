/*
 * Runnable that shows one long toast with a fixed message, posted through runOnUiThread by the
 * block and report listeners.
 */
package app.callreport;

import android.widget.Toast;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraOtherActivity;

public class ToastRunnable implements Runnable {
    /**
     * Used only for its application context, read when run.
     */
    public final ASAgoraOtherActivity activity;
    public final String message;

    public ToastRunnable(ASAgoraOtherActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // The application context keeps the toast independent of the activity's lifetime.
        Toast.makeText(this.activity.getApplicationContext(), this.message, Toast.LENGTH_LONG).show();
    }
}
