/*
 * Tap handler for the first reason row. It sends the row label's current text and the activity's
 * reasonIcon1 to ASAgoraActivity.selectReason.
 */
package app.callreport;

import android.view.View;
import android.widget.TextView;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraActivity;

public class AgoraReportItem1Listener implements View.OnClickListener {
    public final ASAgoraActivity activity;
    public final TextView view;

    public AgoraReportItem1Listener(ASAgoraActivity activity, TextView reason1) {
        this.activity = activity;
        this.view = reason1;
    }

    @Override
    public void onClick(View v) {
        // reasonIcon1 is read at click time, so it is the icon from the most recently opened
        // report dialog.
        ASAgoraActivity.selectReason(activity, view.getText().toString(), activity.reasonIcon1);
    }
}
