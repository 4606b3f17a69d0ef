/*
 * Opens the call report dialog over ASDummyActivity each time its view is clicked. It inflates
 * dialog_call_report and stores the six option icons in the activity's optionIcon fields. It then
 * gives each reason row, the close icon, the tv_rptAB text and the report button a listener before
 * showing the dialog. Every click builds a new dialog and overwrites those icon fields.
 */
package app.callreport;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASDummyActivity;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

public class DummyReportDialogOpener implements View.OnClickListener {
    public final ASDummyActivity activity;

    public DummyReportDialogOpener(ASDummyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new dialog is built per click, so nothing from an earlier opening is reused.
        final Dialog dialog = new Dialog(this.activity);
        dialog.setContentView(this.activity.getLayoutInflater().inflate(R.layout.dialog_call_report, null));
        // Cancelable, so the back key dismisses the dialog without any listener below running.
        dialog.setCancelable(true);
        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Spans the full window width while the height follows the layout's content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        TextView reportButton = dialog.findViewById(R.id.tv_report);
        // Row listeners read these fields at click time, not when built, so the values stored here
        // are what they pass to selectOption.
        this.activity.optionIcon1 = dialog.findViewById(R.id.iv_rpt1);
        this.activity.optionIcon2 = dialog.findViewById(R.id.iv_rpt2);
        this.activity.optionIcon3 = dialog.findViewById(R.id.iv_rpt3);
        this.activity.optionIcon4 = dialog.findViewById(R.id.iv_rpt4);
        this.activity.optionIcon5 = dialog.findViewById(R.id.iv_rpt5);
        this.activity.optionIcon6 = dialog.findViewById(R.id.iv_rpt6);
        LinearLayout layoutReason1 = dialog.findViewById(R.id.ll_rpt1);
        LinearLayout layoutReason2 = dialog.findViewById(R.id.ll_rpt2);
        LinearLayout layoutReason3 = dialog.findViewById(R.id.ll_rpt3);
        LinearLayout layoutReason4 = dialog.findViewById(R.id.ll_rpt4);
        LinearLayout layoutReason5 = dialog.findViewById(R.id.ll_rpt5);
        LinearLayout layoutReason6 = dialog.findViewById(R.id.ll_rpt6);
        TextView optionAB = dialog.findViewById(R.id.tv_rptAB);
        TextView reason1 = dialog.findViewById(R.id.tv_rpt_1);
        TextView reason2 = dialog.findViewById(R.id.tv_rpt_2);
        TextView reason3 = dialog.findViewById(R.id.tv_rpt_3);
        TextView reason4 = dialog.findViewById(R.id.tv_rpt_4);
        TextView reason5 = dialog.findViewById(R.id.tv_rpt_5);
        TextView reason6 = dialog.findViewById(R.id.tv_rpt_6);
        // Every findViewById here must find its ID in dialog_call_report, or the
        // setOnClickListener calls throw NullPointerException.
        dialog.findViewById(R.id.iv_close).setOnClickListener(new DummyDialogDismissClick(this.activity, dialog));
        // Each row listener is given that row's own text view; for rows 1 to 3 its text is read on
        // click and passed to selectOption with optionIcon1 to 3.
        layoutReason1.setOnClickListener(new DummyReportReasonClick(this.activity, reason1));
        layoutReason2.setOnClickListener(new DummyReportReasonClick2(this.activity, reason2));
        layoutReason3.setOnClickListener(new DummyReportReasonClick3(this.activity, reason3));
        layoutReason4.setOnClickListener(new DummyReportReasonClick4(this.activity, reason4));
        layoutReason5.setOnClickListener(new DummyReportReasonClick5(this.activity, reason5));
        layoutReason6.setOnClickListener(new DummyReportReasonClick6(this.activity, reason6));
        // tv_rptAB ends the call, then dismisses the dialog.
        optionAB.setOnClickListener(new DummyBlockOptionListener(this.activity, dialog));
        reportButton.setOnClickListener(new DummyReportUserListener(this.activity, dialog));
        // Shown only after every listener is attached, so no tap can reach an unwired view.
        dialog.show();
    }
}
