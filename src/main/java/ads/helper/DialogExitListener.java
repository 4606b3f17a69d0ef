/*
 * Dismisses the given dialog, then finishes the given activity, so no dialog window is left behind
 * when the screen closes.
 */
package ads.helper;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class DialogExitListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Activity activity;

    public DialogExitListener(Dialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
