/*
 * Click listener that only dismisses the dialog it was constructed with; the activity argument is
 * taken but not stored.
 */
package app.callreport;

import android.app.Dialog;
import android.view.View;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraOtherActivity;

public class OtherDialogDismissClick implements View.OnClickListener {
    public final Dialog dialog;

    public OtherDialogDismissClick(ASAgoraOtherActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
