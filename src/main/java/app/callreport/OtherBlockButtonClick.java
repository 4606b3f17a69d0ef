/*
 * Click listener that calls ASAgoraOtherActivity.showBlockDialog for its activity on every tap,
 * with no dialog of its own to dismiss.
 */
package app.callreport;

import android.view.View;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraOtherActivity;

public class OtherBlockButtonClick implements View.OnClickListener {
    public final ASAgoraOtherActivity activity;

    public OtherBlockButtonClick(ASAgoraOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ASAgoraOtherActivity.showBlockDialog(this.activity);
    }
}
