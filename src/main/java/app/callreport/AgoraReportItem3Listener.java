/*
 * Tap handler for the third reason row. It sends the row label's current text and the activity's
 * reasonIcon3 to ASAgoraActivity.selectReason.
 */
package app.callreport;

import android.view.View;
import android.widget.TextView;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraActivity;

public class AgoraReportItem3Listener implements View.OnClickListener {
    public final ASAgoraActivity activity;
    public final TextView view;

    public AgoraReportItem3Listener(ASAgoraActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // reasonIcon3 is read per click, so it follows the dialog most recently opened.
        ASAgoraActivity.selectReason(activity, view.getText().toString(), activity.reasonIcon3);
    }
}
