/*
 * Click listener for the first report reason row: on each tap it passes the activity, the row's
 * current text and the activity's optionIcon1 to ASDummyActivity.selectOption.
 */
package app.callreport;

import android.view.View;
import android.widget.TextView;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASDummyActivity;

public class DummyReportReasonClick implements View.OnClickListener {
    public final ASDummyActivity activity;
    public final TextView optionView;

    public DummyReportReasonClick(ASDummyActivity activity, TextView textView) {
        this.activity = activity;
        this.optionView = textView;
    }

    @Override
    public void onClick(View view) {
        ASDummyActivity.selectOption(this.activity, this.optionView.getText().toString(), this.activity.optionIcon1);
    }
}
