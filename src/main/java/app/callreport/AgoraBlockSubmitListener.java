package app.callreport;

import android.app.Dialog;
import android.view.View;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraActivity;

import ads.helper.AdUtils;

/**
 * Block confirmation: with no VPN active it blocks the user with an empty reason; the dialog is
 * dismissed either way.
 */
public class AgoraBlockSubmitListener implements View.OnClickListener {
    public final ASAgoraActivity activity;
    public final Dialog dialog;

    public AgoraBlockSubmitListener(ASAgoraActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (AdUtils.isVpnActive()) {
            // Code 1 marks the disconnect dialog shown from the block path.
            activity.showDisconnectDialog(1);
        } else {
            // The block path passes an empty reason. Only the report path sends reportReason.
            activity.blockUser("");
        }
        // This sits outside the branch, so the confirmation closes after every tap.
        dialog.dismiss();
    }
}
