/*
 * Click listener for the sixth report row: each tap reads the row's text afresh and hands it, with
 * optionIcon6, to ASAgoraOtherActivity.selectOption for this activity.
 */
package app.callreport;

import android.view.View;
import android.widget.TextView;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraOtherActivity;

public class OtherReportItem6Listener implements View.OnClickListener {
    public final ASAgoraOtherActivity activity;
    public final TextView optionView;

    public OtherReportItem6Listener(ASAgoraOtherActivity activity, TextView textView) {
        this.activity = activity;
        this.optionView = textView;
    }

    @Override
    public void onClick(View view) {
        ASAgoraOtherActivity.selectOption(this.activity, this.optionView.getText().toString(), this.activity.optionIcon6);
    }
}
