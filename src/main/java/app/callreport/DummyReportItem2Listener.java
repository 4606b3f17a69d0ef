/*
 * Tap handler for the dummy call's second report row. It sends the row label's current text and
 * the activity's optionIcon2 to ASDummyActivity.selectOption.
 */
package app.callreport;

import android.view.View;
import android.widget.TextView;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASDummyActivity;

public class DummyReportItem2Listener implements View.OnClickListener {
    public final ASDummyActivity activity;
    public final TextView view;

    public DummyReportItem2Listener(ASDummyActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The label text and optionIcon2 are both read at click time, not when the listener is
        // built.
        ASDummyActivity.selectOption(activity, view.getText().toString(), activity.optionIcon2);
    }
}
