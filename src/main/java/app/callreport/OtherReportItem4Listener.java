/*
 * Tap handler for the fourth option row. It sends the row label's current text and
 * activity.optionIcon4 to ASAgoraOtherActivity.selectOption.
 */
package app.callreport;

import android.view.View;
import android.widget.TextView;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraOtherActivity;

public class OtherReportItem4Listener implements View.OnClickListener {
    public final ASAgoraOtherActivity activity;
    public final TextView optionView;

    public OtherReportItem4Listener(ASAgoraOtherActivity activity, TextView textView) {
        this.activity = activity;
        this.optionView = textView;
    }

    @Override
    public void onClick(View view) {
        // optionIcon4 is read from the activity at click time, not captured when the listener was
        // built.
        ASAgoraOtherActivity.selectOption(this.activity, this.optionView.getText().toString(), this.activity.optionIcon4);
    }
}
