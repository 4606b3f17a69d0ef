/*
 * Toggles activity.soundEnabled on each click and swaps unmuteButton's icon to match:
 * ic_microphone when sound is on, ic_call_microphone_mute when it is off.
 */
package app.callreport;

import android.view.View;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASDummyActivity;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

public class DummyMicToggleListener implements View.OnClickListener {
    public final ASDummyActivity activity;

    public DummyMicToggleListener(ASDummyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Example: starting from false, one click sets true and shows ic_microphone, and a second
        // click returns to false with the mute icon.
        if (!activity.soundEnabled) {
            activity.soundEnabled = true;
            activity.unmuteButton.setImageResource(R.drawable.ic_microphone);
        } else {
            activity.soundEnabled = false;
            activity.unmuteButton.setImageResource(R.drawable.ic_call_microphone_mute);
        }
    }
}
