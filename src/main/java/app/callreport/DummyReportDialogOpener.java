package app.callreport;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASDummyActivity;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

/**
 * Builds and shows the report dialog for the dummy call screen. The six option icons are stored on
 * the activity so its row listeners can reach them.
 */
public class DummyReportDialogOpener implements View.OnClickListener {
    public final ASDummyActivity activity;

    public DummyReportDialogOpener(ASDummyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new dialog is inflated on every click. Each open overwrites the activity's optionIcon
        // fields with this dialog's views.
        final Dialog dialog = new Dialog(this.activity);
        dialog.setContentView(this.activity.getLayoutInflater().inflate(R.layout.dialog_call_report, (ViewGroup) null));
        dialog.setCancelable(true);
        // A transparent background (ColorDrawable 0) lets the layout's own shape show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
        dialog.getWindow().setLayout(-1, -2);
        TextView textView = (TextView) dialog.findViewById(R.id.tv_report);
        ASDummyActivity activity1 = this.activity;
        // These must be assigned before any row is tapped, because each reason listener reads its
        // optionIcon field at click time.
        activity1.optionIcon1 = (ImageView) dialog.findViewById(R.id.iv_rpt1);
        ASDummyActivity activity2 = this.activity;
        activity2.optionIcon2 = (ImageView) dialog.findViewById(R.id.iv_rpt2);
        ASDummyActivity activity3 = this.activity;
        activity3.optionIcon3 = (ImageView) dialog.findViewById(R.id.iv_rpt3);
        ASDummyActivity activity4 = this.activity;
        activity4.optionIcon4 = (ImageView) dialog.findViewById(R.id.iv_rpt4);
        ASDummyActivity activity5 = this.activity;
        activity5.optionIcon5 = (ImageView) dialog.findViewById(R.id.iv_rpt5);
        ASDummyActivity activity6 = this.activity;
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
        ((ImageView) dialog.findViewById(R.id.iv_close)).setOnClickListener(new DummyDialogDismissClick(this.activity, dialog));
        // Row N passes its own label view, and its listener pairs it with optionIcon N, so rows,
        // labels and icons must stay in the same order.
        linearLayout.setOnClickListener(new DummyReportReasonClick(this.activity, textView3));
        linearLayout2.setOnClickListener(new DummyReportReasonClick2(this.activity, textView4));
        linearLayout3.setOnClickListener(new DummyReportReasonClick3(this.activity, textView5));
        linearLayout4.setOnClickListener(new DummyReportReasonClick4(this.activity, textView6));
        linearLayout5.setOnClickListener(new DummyReportReasonClick5(this.activity, textView7));
        linearLayout6.setOnClickListener(new DummyReportReasonClick6(this.activity, textView8));
        // tv_rptAB dismisses the dialog and resets state through the activity.
        textView2.setOnClickListener(new DummyDismissAndResetListener(this.activity, dialog));
        // tv_report submits the report, using the reason chosen so far.
        textView.setOnClickListener(new DummyReportUserListener(this.activity, dialog));
        dialog.show();
    }
}
