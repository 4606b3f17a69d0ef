/*
 * On a tap, it sends the row label's current text and activity.optionIcon3 to the static
 * ASAgoraOtherActivity.selectOption.
 */
package app.callreport;

import android.view.View;
import android.widget.TextView;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraOtherActivity;

/**
 * Handler for the third option row, which pairs with optionIcon3.
 */
public class OtherReportItem3Listener implements View.OnClickListener {
    public final ASAgoraOtherActivity activity;
    public final TextView view;

    public OtherReportItem3Listener(ASAgoraOtherActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The label text is read on each click rather than cached at construction, so it matches
        // what the row currently shows.
        ASAgoraOtherActivity.selectOption(activity, view.getText().toString(), activity.optionIcon3);
    }
}
