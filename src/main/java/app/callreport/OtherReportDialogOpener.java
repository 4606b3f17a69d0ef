/*
 * Opens the call report dialog over ASAgoraOtherActivity each time its view is clicked, inflating
 * dialog_call_report full-width on a transparent window. The six option icons go into the
 * activity's optionIcon fields, and each row, the close icon, the tv_rptAB option and the report
 * button get a listener. Tapping tv_rptAB shows the block dialog and closes this one. The report
 * button closes it, sends the activity's selectedReason and leaves the screen.
 */
package app.callreport;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraOtherActivity;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

/**
 * Builds and shows the report dialog for the other call screen. Row N uses OtherReportItemNListener,
 * which pairs it with optionIconN.
 */
public class OtherReportDialogOpener implements View.OnClickListener {
    public final ASAgoraOtherActivity activity;

    public OtherReportDialogOpener(ASAgoraOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Built fresh on every click, so after each click the icon fields below point at that
        // dialog's views.
        final Dialog dialog = new Dialog(this.activity);
        dialog.setContentView(this.activity.getLayoutInflater().inflate(R.layout.dialog_call_report, null));
        // Back press cancels it without any of the listeners below running.
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        TextView reportButton = dialog.findViewById(R.id.tv_report);
        // OtherReportItem5Listener and OtherReportItem6Listener read optionIcon5 and optionIcon6
        // at click time, so these must be assigned before the dialog is shown.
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
        // Each looked-up ID must exist in the layout or the setOnClickListener call throws
        // NullPointerException.
        dialog.findViewById(R.id.iv_close).setOnClickListener(new OtherDialogDismissListener(this.activity, dialog));
        layoutReason1.setOnClickListener(new OtherReportItem1Listener(this.activity, reason1));
        layoutReason2.setOnClickListener(new OtherReportItem2Listener(this.activity, reason2));
        layoutReason3.setOnClickListener(new OtherReportItem3Listener(this.activity, reason3));
        layoutReason4.setOnClickListener(new OtherReportItem4Listener(this.activity, reason4));
        layoutReason5.setOnClickListener(new OtherReportItem5Listener(this.activity, reason5));
        layoutReason6.setOnClickListener(new OtherReportItem6Listener(this.activity, reason6));
        // OtherBlockOptionClick opens the block dialog first, then dismisses this report dialog.
        optionAB.setOnClickListener(new OtherBlockOptionClick(this.activity, dialog));
        // OtherReportSubmitClick reads selectedReason only when tapped, so the reason set at that
        // moment is what gets sent.
        reportButton.setOnClickListener(new OtherReportSubmitClick(this.activity, dialog));
        dialog.show();
    }
}
