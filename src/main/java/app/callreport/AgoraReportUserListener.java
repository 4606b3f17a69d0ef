/*
 * Submit handler for the report dialog. With a VPN active it shows the disconnect dialog with code
 * 3; otherwise it reports the user with the activity's reportReason. The dialog is dismissed in
 * both cases.
 */
package app.callreport;

import android.app.Dialog;
import android.view.View;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraActivity;

import ads.helper.AdUtils;

public class AgoraReportUserListener implements View.OnClickListener {
    public final ASAgoraActivity activity;
    public final Dialog dialog;

    public AgoraReportUserListener(ASAgoraActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (AdUtils.isVpnActive()) {
            activity.showDisconnectDialog(3);
        } else {
            // reportReason is read when the button is pressed, so the report carries whatever
            // value the activity holds at that moment.
            activity.reportUser(activity.reportReason);
        }
        dialog.dismiss();
    }
}
