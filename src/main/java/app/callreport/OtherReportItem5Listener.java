/*
 * Click listener for the fifth report row: each tap passes the activity, the row's current text
 * and the activity's optionIcon5 field to ASAgoraOtherActivity.selectOption.
 */
package app.callreport;

import android.view.View;
import android.widget.TextView;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraOtherActivity;

public class OtherReportItem5Listener implements View.OnClickListener {
    public final ASAgoraOtherActivity activity;
    public final TextView optionView;

    public OtherReportItem5Listener(ASAgoraOtherActivity activity, TextView textView) {
        this.activity = activity;
        this.optionView = textView;
    }

    @Override
    public void onClick(View view) {
        ASAgoraOtherActivity.selectOption(this.activity, this.optionView.getText().toString(), this.activity.optionIcon5);
    }
}
