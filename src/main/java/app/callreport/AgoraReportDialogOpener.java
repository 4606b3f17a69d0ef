/*
 * Builds and shows the call report dialog each time its view is clicked. It inflates
 * dialog_call_report and stores the six selection icons on the activity's reasonIcon fields. Each
 * reason row is wired to an AgoraReportItemNListener, which reads its icon back from those fields
 * when tapped. The close icon dismisses the dialog, tv_rptAB opens the block confirmation through
 * AgoraBlockOptionListener, and tv_report sends the report through AgoraReportUserListener. A new
 * Dialog is created on every click, so each open replaces the icon references the activity holds.
 */
package app.callreport;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraActivity;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

public class AgoraReportDialogOpener implements View.OnClickListener {
    public final ASAgoraActivity activity;

    public AgoraReportDialogOpener(ASAgoraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(activity.getLayoutInflater().inflate(R.layout.dialog_call_report, null));
        dialog.setCancelable(true);
        // A transparent window background means only the inflated layout's own drawing shows,
        // without the default dialog panel.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog takes the full screen width and a height fitted to its content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        TextView reportButton = dialog.findViewById(R.id.tv_report);

        // These go on activity fields rather than locals because the item listeners read
        // activity.reasonIconN when clicked. They are all set before the dialog is shown, so no
        // row can be tapped before its icon exists.
        activity.reasonIcon1 = dialog.findViewById(R.id.iv_rpt1);
        activity.reasonIcon2 = dialog.findViewById(R.id.iv_rpt2);
        activity.reasonIcon3 = dialog.findViewById(R.id.iv_rpt3);
        activity.reasonIcon4 = dialog.findViewById(R.id.iv_rpt4);
        activity.reasonIcon5 = dialog.findViewById(R.id.iv_rpt5);
        activity.reasonIcon6 = dialog.findViewById(R.id.iv_rpt6);

        LinearLayout layoutReason1 = dialog.findViewById(R.id. ll_rpt1);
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

        ImageView dialogCloseButton = dialog.findViewById(R.id.iv_close);
        dialogCloseButton.setOnClickListener(new AgoraDismissListener(activity, dialog));
        // Each row listener gets that row's label TextView and reads its text at click time.
        layoutReason1.setOnClickListener(new AgoraReportItem1Listener(activity, reason1));
        layoutReason2.setOnClickListener(new AgoraReportItem2Listener(activity, reason2));
        layoutReason3.setOnClickListener(new AgoraReportItem3Listener(activity, reason3));
        layoutReason4.setOnClickListener(new AgoraReportItem4Listener(activity, reason4));
        layoutReason5.setOnClickListener(new AgoraReportItem5Listener(activity, reason5));
        layoutReason6.setOnClickListener(new AgoraReportItem6Listener(activity, reason6));

        optionAB.setOnClickListener(new AgoraBlockOptionListener(activity, dialog));
        reportButton.setOnClickListener(new AgoraReportUserListener(activity, dialog));
        // The dialog is shown only after every listener is attached.
        dialog.show();
    }
}
