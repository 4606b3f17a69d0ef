/*
 * Confirms a block: it shows a long toast, calls the activity's onBackPressed, then dismisses the
 * given dialog; this listener sends no request.
 */
package app.callreport;

import android.app.Dialog;
import android.view.View;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraOtherActivity;

public class OtherBlockSubmitClick implements View.OnClickListener {
    public final ASAgoraOtherActivity activity;
    public final Dialog dialog;

    public OtherBlockSubmitClick(ASAgoraOtherActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Click handlers run on the UI thread, so runOnUiThread runs the toast at once rather than
        // queuing it.
        this.activity.runOnUiThread(new ToastRunnable(this.activity, "User Blocked Successfully"));
        this.activity.onBackPressed();
        this.dialog.dismiss();
    }
}
