package app.callreport;

import android.app.Dialog;
import android.view.View;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASDummyActivity;

/**
 * Ends the dummy call first, then closes the dialog.
 */
public class DummyDismissAndResetListener implements View.OnClickListener {
    public final ASDummyActivity activity;
    public final Dialog dialog;

    public DummyDismissAndResetListener(ASDummyActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.endCall();
        dialog.dismiss();
    }
}
