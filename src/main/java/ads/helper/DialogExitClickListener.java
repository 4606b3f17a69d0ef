/*
 * Click listener that dismisses the given dialog and then finishes the given activity, so the
 * dialog is closed before its activity goes away.
 */
package ads.helper;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class DialogExitClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Activity activity;

    public DialogExitClickListener(Dialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
