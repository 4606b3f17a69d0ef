/*
 * Tap handler for the fourth reason row. It sends the row label's current text and the activity's
 * reasonIcon4 to ASAgoraActivity.selectReason.
 */
package app.callreport;

import android.view.View;
import android.widget.TextView;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraActivity;

public class AgoraReportItem4Listener implements View.OnClickListener {
    public final ASAgoraActivity activity;
    public final TextView view;

    public AgoraReportItem4Listener(ASAgoraActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // reasonIcon4 is read per click and holds the view set by the latest dialog open.
        ASAgoraActivity.selectReason(activity, view.getText().toString(), activity.reasonIcon4);
    }
}
