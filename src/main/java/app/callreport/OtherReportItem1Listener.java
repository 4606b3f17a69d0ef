/*
 * Click listener that sends the row's current label text and the activity's optionIcon1 to
 * ASAgoraOtherActivity.selectOption.
 */
package app.callreport;

import android.view.View;
import android.widget.TextView;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraOtherActivity;

/**
 * Handler for the first option row, which pairs with optionIcon1.
 */
public class OtherReportItem1Listener implements View.OnClickListener {
    public final ASAgoraOtherActivity activity;
    public final TextView view;

    public OtherReportItem1Listener(ASAgoraOtherActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The text is read at click time, so a relabelled row sends its new label.
        ASAgoraOtherActivity.selectOption(activity, view.getText().toString(), activity.optionIcon1);
    }
}
