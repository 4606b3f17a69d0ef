/*
 * Handles the block option inside the report dialog. It asks the activity for the block
 * confirmation, then dismisses the report dialog it was built with.
 */
package app.callreport;

import android.app.Dialog;
import android.view.View;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraActivity;

public class AgoraBlockOptionListener implements View.OnClickListener {
    public final ASAgoraActivity activity;
    public final Dialog dialog;

    public AgoraBlockOptionListener(ASAgoraActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ASAgoraActivity.showBlockConfirmDialog(activity);
        // The confirmation is requested first, so only the report dialog is closed here.
        dialog.dismiss();
    }
}
