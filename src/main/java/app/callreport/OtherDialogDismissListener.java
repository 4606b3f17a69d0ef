/*
 * Click handler that only dismisses the dialog supplied at construction, leaving
 * ASAgoraOtherActivity and call state untouched.
 */
package app.callreport;

import android.app.Dialog;
import android.view.View;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraOtherActivity;

public class OtherDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public OtherDialogDismissListener(ASAgoraOtherActivity activity, Dialog dialog) { this.dialog = dialog; }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
