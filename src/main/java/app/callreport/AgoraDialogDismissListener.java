/*
 * Click handler that only dismisses the dialog supplied at construction and changes no call or
 * activity state.
 */
package app.callreport;

import android.app.Dialog;
import android.view.View;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraActivity;

public class AgoraDialogDismissListener implements View.OnClickListener {
    /**
     * Dialog closed on each click; it is fixed at construction.
     */
    public final Dialog dialog;

    public AgoraDialogDismissListener(ASAgoraActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
