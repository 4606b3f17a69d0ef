/*
 * Report button for the dummy call. It dismisses the dialog first, then shows the fixed message
 * "User Reported Successfully" and ends the call.
 */
package app.callreport;

import android.app.Dialog;
import android.view.View;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASDummyActivity;

public class DummyReportUserListener implements View.OnClickListener {
    public final ASDummyActivity activity;
    public final Dialog dialog;

    public DummyReportUserListener(ASDummyActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.showMessage("User Reported Successfully");
        activity.endCall();
    }
}
