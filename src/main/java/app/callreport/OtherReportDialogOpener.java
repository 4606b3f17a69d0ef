package app.callreport;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
        // A new dialog is built on each click. The optionIcon fields on the activity are replaced
        // by this dialog's views.
        final Dialog dialog = new Dialog(this.activity);
        dialog.setContentView(this.activity.getLayoutInflater().inflate(R.layout.dialog_call_report, (ViewGroup) null));
        dialog.setCancelable(true);
        // The transparent background keeps the default dialog frame from drawing behind the
        // layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The width fills the screen (-1, MATCH_PARENT) and the height wraps its content (-2,
        // WRAP_CONTENT).
        dialog.getWindow().setLayout(-1, -2);
        TextView textView = (TextView) dialog.findViewById(R.id.tv_report);
        ASAgoraOtherActivity activity1 = this.activity;
        // The listeners read these fields when clicked, so they must be set before dialog.show().
        activity1.optionIcon1 = (ImageView) dialog.findViewById(R.id.iv_rpt1);
        ASAgoraOtherActivity activity2 = this.activity;
        activity2.optionIcon2 = (ImageView) dialog.findViewById(R.id.iv_rpt2);
        ASAgoraOtherActivity activity3 = this.activity;
        activity3.optionIcon3 = (ImageView) dialog.findViewById(R.id.iv_rpt3);
        ASAgoraOtherActivity activity4 = this.activity;
        activity4.optionIcon4 = (ImageView) dialog.findViewById(R.id.iv_rpt4);
        ASAgoraOtherActivity activity5 = this.activity;
        activity5.optionIcon5 = (ImageView) dialog.findViewById(R.id.iv_rpt5);
        ASAgoraOtherActivity activity6 = this.activity;
        activity6.optionIcon6 = (ImageView) dialog.findViewById(R.id.iv_rpt6);
        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.ll_rpt1);
        LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.ll_rpt2);
        LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.ll_rpt3);
        LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.ll_rpt4);
        LinearLayout linearLayout5 = (LinearLayout) dialog.findViewById(R.id.ll_rpt5);
        LinearLayout linearLayout6 = (LinearLayout) dialog.findViewById(R.id.ll_rpt6);
        TextView textView2 = (TextView) dialog.findViewById(R.id.tv_rptAB);
        TextView textView3 = (TextView) dialog.findViewById(R.id.tv_rpt_1);
        TextView textView4 = (TextView) dialog.findViewById(R.id.tv_rpt_2);
        TextView textView5 = (TextView) dialog.findViewById(R.id.tv_rpt_3);
        TextView textView6 = (TextView) dialog.findViewById(R.id.tv_rpt_4);
        TextView textView7 = (TextView) dialog.findViewById(R.id.tv_rpt_5);
        TextView textView8 = (TextView) dialog.findViewById(R.id.tv_rpt_6);
        ((ImageView) dialog.findViewById(R.id.iv_close)).setOnClickListener(new OtherDialogDismissListener(this.activity, dialog));
        linearLayout.setOnClickListener(new OtherReportItem1Listener(this.activity, textView3));
        linearLayout2.setOnClickListener(new OtherReportItem2Listener(this.activity, textView4));
        linearLayout3.setOnClickListener(new OtherReportItem3Listener(this.activity, textView5));
        // Rows 4 to 6 pair with optionIcon4 to optionIcon6 inside their listeners, so the row
        // order here must match.
        linearLayout4.setOnClickListener(new OtherReportItem4Listener(this.activity, textView6));
        linearLayout5.setOnClickListener(new OtherReportItem5Listener(this.activity, textView7));
        linearLayout6.setOnClickListener(new OtherReportItem6Listener(this.activity, textView8));
        // tv_rptAB opens the block flow instead of submitting.
        textView2.setOnClickListener(new OtherBlockOptionClick(this.activity, dialog));
        // tv_report submits the report using the activity's selectedReason.
        textView.setOnClickListener(new OtherReportSubmitClick(this.activity, dialog));
        dialog.show();
    }
}
