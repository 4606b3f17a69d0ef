/*
 * End-call button for the dummy call. It restores the player's volume to full (1f) when a player
 * exists, then ends the call.
 */
package app.callreport;

import android.view.View;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASDummyActivity;

public class DummyEndCallListener implements View.OnClickListener {
    public final ASDummyActivity activity;

    public DummyEndCallListener(ASDummyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.player != null) activity.player.setVolume(1f);
        activity.endCall();
    }
}
