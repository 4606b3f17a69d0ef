/*
 * Click listener for the second reason row: each tap reads the row's text afresh and hands it,
 * with the activity's optionIcon2 field, to ASDummyActivity.selectOption.
 */
package app.callreport;

import android.view.View;
import android.widget.TextView;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASDummyActivity;

public class DummyReportReasonClick2 implements View.OnClickListener {
    public final ASDummyActivity activity;
    public final TextView optionView;

    public DummyReportReasonClick2(ASDummyActivity activity, TextView textView) {
        this.activity = activity;
        this.optionView = textView;
    }

    @Override
    public void onClick(View view) {
        ASDummyActivity.selectOption(this.activity, this.optionView.getText().toString(), this.activity.optionIcon2);
    }
}
