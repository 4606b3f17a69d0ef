/*
 * Closes the given dialog on click. AgoraReportDialogOpener attaches it to the report dialog's
 * close icon, iv_close.
 */
package app.callreport;

import android.app.Dialog;
import android.view.View;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraActivity;

public class AgoraDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public AgoraDismissListener(ASAgoraActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
