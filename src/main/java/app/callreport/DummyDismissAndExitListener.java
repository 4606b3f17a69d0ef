/*
 * Click handler that ends the dummy call and then dismisses the given dialog. endCall runs first,
 * so the call is ended before the dialog closes.
 */
package app.callreport;

import android.app.Dialog;
import android.view.View;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASDummyActivity;

public class DummyDismissAndExitListener implements View.OnClickListener {
    public final ASDummyActivity activity;
    public final Dialog dialog;

    public DummyDismissAndExitListener(ASDummyActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.endCall();
        dialog.dismiss();
    }
}
