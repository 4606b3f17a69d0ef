package app.callreport;

import android.app.Dialog;
import android.view.View;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraOtherActivity;

/**
 * Submits a report from the Agora report dialog: it dismisses the dialog, shows a toast, then
 * leaves the screen.
 */
public class AgoraReportSubmitClick implements View.OnClickListener {
    public final ASAgoraOtherActivity activity;
    public final Dialog dialog;

    public AgoraReportSubmitClick(ASAgoraOtherActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before onBackPressed, so it is not left attached to a closing
        // activity.
        this.dialog.dismiss();
        ASAgoraOtherActivity activity = this.activity;
        String reason = activity.selectedReason;
        // The toast is posted to the UI thread before the back navigation runs.
        activity.runOnUiThread(new ToastRunnable(activity, "User Reported Successfully"));
        this.activity.onBackPressed();
    }
}
