/*
 * Tests the pre-recorded call screen, which the other-call screen opens when nobody joins. Each
 * test starts the local backend and launches ASDummyActivity with a video URL in the "Random"
 * extra. That URL is either one the backend serves or a missing one that never becomes playable.
 * The checks cover the player beside the front camera preview, the four-second timeout, the report
 * and block dialogs, the microphone icon toggle, and the route to the rate screen.
 */
package com.eltaria.livevideocall7.Activity.ASVideoCallModule;

import static com.eltaria.livevideocall7.Activity.ASVideoCallModule.CallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.eltaria.livevideocall7.Activity.ASRateScreenActivity;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ads.helper.AdsConfig;

@RunWith(RobolectricTestRunner.class)
public class ASDummyActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private String backend;

    @Before
    public void setUp() throws Exception {
        backend = CallTestSupport.startBackend();
    }

    /**
     * Runs the activity through setup with the URL that the other-call screen would pass as
     * "Random".
     */
    private ASDummyActivity startDummy(String video) {
        Intent intent = new Intent(app, ASDummyActivity.class).putExtra("Random", video);
        return Robolectric.buildActivity(ASDummyActivity.class, intent).setup().get();
    }

    @Test
    public void playsTheBackendsVideoBesideTheFrontCameraPreview() {
        ASDummyActivity dummy = startDummy(backend + "/video.mp4");

        // The player must be attached to the player view, and the camera preview must sit in the
        // main container while the alternate container stays hidden.
        assertSame(dummy.player, dummy.playerView.getPlayer());
        assertTrue(shadowOf(dummy.camera).isPreviewing());
        assertSame(dummy.previewContainer, dummy.cameraPreview.getParent());
        assertEquals(View.GONE, dummy.previewContainerAlt.getVisibility());
        // playbackReady is set once the player is ready, which needs the clock to move, so waitFor
        // advances it in 10 ms steps. The served video lasts 4000 ms.
        waitFor(() -> dummy.playbackReady);

        assertTrue(dummy.playbackReady);
        assertEquals(View.GONE, dummy.progressLayout.getVisibility());
        assertEquals(4000, dummy.player.getDuration());
    }

    @Test
    public void videoNotReadyInFourSecondsEndsTheCall() {
        // The backend does not serve this URL, so playback never becomes ready. After four seconds
        // of looper time, the timeout ends the call and finishes the activity.
        ASDummyActivity dummy = startDummy(backend + "/missing.mp4");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertTrue(dummy.callEnded);
        assertTrue(dummy.isFinishing());
    }

    @Test
    public void reportDialogMarksTheChosenReasonThenEndsTheCall() {
        ASDummyActivity dummy = startDummy(backend + "/missing.mp4");

        dummy.reportButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing the fifth option gives it the ic_select icon while the others, checked here
        // through the first, keep ic_unselect. tv_report then closes the dialog, shows the toast
        // and ends the call.
        dialog.findViewById(R.id.ll_rpt5).performClick();
        assertEquals(R.drawable.ic_select, shadowOf(dummy.optionIcon5.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_unselect, shadowOf(dummy.optionIcon1.getDrawable()).getCreatedFromResId());
        dialog.findViewById(R.id.tv_report).performClick();

        assertFalse(dialog.isShowing());
        assertEquals("User Reported Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(dummy.callEnded);
        assertTrue(dummy.isFinishing());
    }

    @Test
    public void endOfCallGoesToTheRateScreenWhenItsTurnComes() {
        // With limitF set to 1, the test expects this first ended call to open
        // ASRateScreenActivity.
        AdsConfig.adsResponse.limitF = 1;
        ASDummyActivity dummy = startDummy(backend + "/video.mp4");

        // Back is pressed first, then the end button. The second getNextStartedActivity returning
        // null proves the two exits together start the rate screen exactly once.
        dummy.onBackPressed();
        dummy.onEndCallClick(null);

        assertTrue(dummy.isFinishing());
        assertEquals(ASRateScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void blockAsksFirstThenEndsTheCallAndTheMicTogglesItsIcon() {
        ASDummyActivity dummy = startDummy(backend + "/missing.mp4");

        // Each tap flips the microphone: the first shows the mute icon, and the second restores
        // the plain microphone icon.
        dummy.unmuteButton.performClick();
        assertEquals(R.drawable.ic_call_microphone_mute, shadowOf(dummy.unmuteButton.getDrawable()).getCreatedFromResId());
        dummy.unmuteButton.performClick();
        assertEquals(R.drawable.ic_microphone, shadowOf(dummy.unmuteButton.getDrawable()).getCreatedFromResId());

        // Block only opens a confirmation dialog and leaves the call running. Only TV_Ok shows the
        // toast and ends the call.
        dummy.blockButton.performClick();
        assertFalse(dummy.callEnded);
        ShadowDialog.getLatestDialog().findViewById(R.id.TV_Ok).performClick();
        assertEquals("User Blocked Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(dummy.callEnded);
    }
}
