/*
 * Block button for the dummy call. It shows the fixed message "User Blocked Successfully", ends
 * the dummy call, and then dismisses the dialog, in that order.
 */
package app.callreport;

import android.app.Dialog;
import android.view.View;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASDummyActivity;

public class DummyBlockUserListener implements View.OnClickListener {
    public final ASDummyActivity activity;
    public final Dialog dialog;

    public DummyBlockUserListener(ASDummyActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.showMessage("User Blocked Successfully");
        activity.endCall();
        dialog.dismiss();
    }
}
