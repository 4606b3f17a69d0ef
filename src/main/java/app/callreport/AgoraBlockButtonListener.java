/*
 * Click handler that opens the block confirmation by passing its stored activity to the static
 * ASAgoraActivity.showBlockConfirmDialog.
 */
package app.callreport;

import android.view.View;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraActivity;

public class AgoraBlockButtonListener implements View.OnClickListener {
    /**
     * Activity whose block confirmation this button opens.
     */
    public final ASAgoraActivity activity;

    public AgoraBlockButtonListener(ASAgoraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ASAgoraActivity.showBlockConfirmDialog(activity);
    }
}
