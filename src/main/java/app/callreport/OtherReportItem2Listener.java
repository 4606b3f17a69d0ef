/*
 * On a tap, it sends the row label's current text and activity.optionIcon2 to the static
 * ASAgoraOtherActivity.selectOption.
 */
package app.callreport;

import android.view.View;
import android.widget.TextView;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraOtherActivity;

/**
 * Handler for the second option row, which pairs with optionIcon2.
 */
public class OtherReportItem2Listener implements View.OnClickListener {
    public final ASAgoraOtherActivity activity;
    public final TextView view;

    public OtherReportItem2Listener(ASAgoraOtherActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The label text is read on each click rather than cached at construction, so it matches
        // what the row currently shows.
        ASAgoraOtherActivity.selectOption(activity, view.getText().toString(), activity.optionIcon2);
    }
}
