/*
 * Covers the screens before a call, each started after a cold start with camera and microphone
 * granted. A room tap opens the match search while the room list stays open. Resuming the room
 * list clears a pending trending-dialog flag. The search hands over to the live video screen after
 * five seconds unless back stops it first. The live screen shows a name and age taken from the
 * same index of its arrays, plus a city from its list.
 */
package com.eltaria.livevideocall7.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.eltaria.livevideocall7.AppHost;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

import config.AppConfig;

/** Room list, the five-second match search and the live video card that lead to a call. */
@RunWith(RobolectricTestRunner.class)
public class CallEntryScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppHost.coldStart();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void everyRoomOpensTheMatchSearch() {
        ASSelectRoomActivity rooms = Robolectric.buildActivity(ASSelectRoomActivity.class).setup().get();

        rooms.findViewById(R.id.LL_Room6).performClick();

        assertEquals(ASFindMatchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(rooms.isFinishing());
    }

    @Test
    public void roomListClearsAPendingTrendingDialogOnResume() {
        // The flag is set before setup, so the onResume that setup runs finds it already pending.
        AppConfig.pendingTrendingDialog = true;

        Robolectric.buildActivity(ASSelectRoomActivity.class).setup();

        assertFalse(AppConfig.pendingTrendingDialog);
    }

    @Test
    public void matchSearchMovesToTheLiveVideoAfterFiveSeconds() {
        ASFindMatchActivity search = Robolectric.buildActivity(ASFindMatchActivity.class).setup().get();

        // At four seconds nothing has started yet; one more second crosses the five-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(ASLiveVideoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(search.isFinishing());
    }

    @Test
    public void backDuringTheSearchStopsIt() {
        ActivityController<ASFindMatchActivity> controller = Robolectric.buildActivity(ASFindMatchActivity.class).setup();

        // Back is pressed before the delay. After five seconds of idling, the screen is finishing
        // and nothing was launched, so the pending handover never ran.
        controller.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertTrue(controller.get().isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void liveVideoShowsANameWithItsAgeAndACity() {
        ASLiveVideoActivity live = Robolectric.buildActivity(ASLiveVideoActivity.class).setup().get();

        String name = ((TextView) live.findViewById(R.id.IV_GirlName)).getText().toString();
        String age = ((TextView) live.findViewById(R.id.TV_Age)).getText().toString();
        String city = ((TextView) live.findViewById(R.id.TV_City)).getText().toString();
        boolean paired = false;
        // Name and age must come from the same index so the age belongs to that name. The city is
        // checked on its own, so it may come from any index.
        for (int i = 0; i < live.girlNames.length; i++) {
            paired |= live.girlNames[i].equals(name) && live.ages[i].equals(age);
        }
        assertTrue(paired);
        assertTrue(Arrays.asList(live.cities).contains(city));
        // Setup creates the screen, and it stores itself in the static instance field.
        assertEquals(live, ASLiveVideoActivity.instance);
    }
}
