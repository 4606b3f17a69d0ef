package app.callreport;

import android.app.Dialog;
import android.view.View;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASDummyActivity;

/**
 * Handles the report dialog's block option: it ends the dummy call first, then closes the dialog.
 */
public class DummyBlockOptionListener implements View.OnClickListener {
    public final ASDummyActivity activity;
    public final Dialog dialog;

    public DummyBlockOptionListener(ASDummyActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // This block option ends the call instead of opening a block confirmation as the Agora
        // screens do.
        activity.endCall();
        dialog.dismiss();
    }
}
