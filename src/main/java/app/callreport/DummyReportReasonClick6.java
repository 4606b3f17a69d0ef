package app.callreport;

import android.view.View;
import android.widget.TextView;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASDummyActivity;

/**
 * Handles row 6 of the dummy report dialog by passing that row's label text and optionIcon6 to
 * selectOption.
 */
public class DummyReportReasonClick6 implements View.OnClickListener {
    public final ASDummyActivity activity;
    public final TextView optionView;

    /**
     * The label view is kept and its text is read on click. It must be row 6's label to match
     * optionIcon6.
     */
    public DummyReportReasonClick6(ASDummyActivity activity, TextView textView) {
        this.activity = activity;
        this.optionView = textView;
    }

    @Override
    public void onClick(View view) {
        // Rows, label views and optionIcon fields share the same number and must stay paired.
        ASDummyActivity.selectOption(this.activity, this.optionView.getText().toString(), this.activity.optionIcon6);
    }
}
