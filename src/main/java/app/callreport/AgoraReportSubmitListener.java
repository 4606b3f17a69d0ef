package app.callreport;

import android.view.View;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraActivity;

/**
 * Opens the block confirmation without closing any dialog.
 */
public class AgoraReportSubmitListener implements View.OnClickListener {
    public final ASAgoraActivity activity;

    public AgoraReportSubmitListener(ASAgoraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ASAgoraActivity.showBlockConfirmDialog(activity);
    }
}
