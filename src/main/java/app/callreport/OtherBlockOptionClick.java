/*
 * Click listener for the block option inside the report dialog: it asks the activity to show its
 * block dialog, then dismisses the report dialog it was built with.
 */
package app.callreport;

import android.app.Dialog;
import android.view.View;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraOtherActivity;

public class OtherBlockOptionClick implements View.OnClickListener {
    public final ASAgoraOtherActivity activity;
    public final Dialog dialog;

    public OtherBlockOptionClick(ASAgoraOtherActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ASAgoraOtherActivity.showBlockDialog(this.activity);
        this.dialog.dismiss();
    }
}
