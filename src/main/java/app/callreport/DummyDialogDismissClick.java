/*
 * Click listener that dismisses the one dialog passed at construction, such as the report dialog's
 * close icon; the activity argument is not stored.
 */
package app.callreport;

import android.app.Dialog;
import android.view.View;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASDummyActivity;

public class DummyDialogDismissClick implements View.OnClickListener {
    public final Dialog dialog;

    public DummyDialogDismissClick(ASDummyActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
