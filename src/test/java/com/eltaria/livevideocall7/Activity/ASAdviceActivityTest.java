/*
 * Walks the app's advice screens in Robolectric. Taps on menu rooms and page banners are checked
 * against the page each one opens. The text-to-speech button is exercised on all eleven pages,
 * along with the home and back buttons and the rate and trending dialogs a page can show on
 * opening. Each test starts from AppHost.coldStart, and tests that change shared AdsConfig values
 * set them back at the end.
 */
package com.eltaria.livevideocall7.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltaria.livevideocall7.Activity.ASAdviceModule.ASAdviceFourActivity;
import com.eltaria.livevideocall7.Activity.ASAdviceModule.ASAdviceOneActivity;
import com.eltaria.livevideocall7.Activity.ASAdviceModule.ASAdviceOneChild1Activity;
import com.eltaria.livevideocall7.Activity.ASAdviceModule.ASAdviceOneChild2Activity2;
import com.eltaria.livevideocall7.Activity.ASAdviceModule.ASAdviceOneChild3Activity;
import com.eltaria.livevideocall7.Activity.ASAdviceModule.ASAdviceThreeActivity;
import com.eltaria.livevideocall7.Activity.ASAdviceModule.ASAdviceThreeChild1Activity;
import com.eltaria.livevideocall7.Activity.ASAdviceModule.ASAdviceThreeChild2Activity;
import com.eltaria.livevideocall7.Activity.ASAdviceModule.ASAdviceTwoActivity;
import com.eltaria.livevideocall7.Activity.ASAdviceModule.ASAdviceTwoChild1Activity;
import com.eltaria.livevideocall7.Activity.ASAdviceModule.ASAdviceTwoChild2Activity;
import com.eltaria.livevideocall7.AppHost;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import ads.helper.AdsConfig;
import config.AppConfig;
import model.PopupAdsModel;

@RunWith(RobolectricTestRunner.class)
public class ASAdviceActivityTest {

    /**
     * The eleven pages that carry a speaker button, a details text and a public tts field; the
     * speech test walks them in turn.
     */
    private static final List<Class<? extends Activity>> PAGES = Arrays.asList(
            ASAdviceOneActivity.class, ASAdviceOneChild1Activity.class, ASAdviceOneChild2Activity2.class,
            ASAdviceOneChild3Activity.class, ASAdviceTwoActivity.class, ASAdviceTwoChild1Activity.class,
            ASAdviceTwoChild2Activity.class, ASAdviceThreeActivity.class, ASAdviceThreeChild1Activity.class,
            ASAdviceThreeChild2Activity.class, ASAdviceFourActivity.class);

    @Before
    public void setUp() throws Exception {
        AppHost.coldStart();
    }

    private static Activity open(Class<? extends Activity> type) {
        // setup() takes the page through create, start and resume before it is used.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Taps the view, checks which screen the tap starts, and opens it. */
    private static Activity tap(Activity from, int id, Class<? extends Activity> expected) {
        from.findViewById(id).performClick();
        // Idling the main looper runs any work the click posted, so a start posted by the click is
        // seen.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The next page is built from the captured intent, so it receives whatever extras the tap
        // put in.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    @Test
    public void pagesOpenFromTheMenuAsTapsLead() {
        Activity menu = open(ASAdviceActivity.class);
        // Several rooms share a target. Room1 and Room6 open the second page, Room3 and Room4 its
        // first child, and Room5 and Room7 the third page, while Room2 opens a child of the first
        // page.
        Activity two = tap(menu, R.id.Room1, ASAdviceTwoActivity.class);
        tap(menu, R.id.Room2, ASAdviceOneChild2Activity2.class);
        Activity twoChild1 = tap(menu, R.id.Room3, ASAdviceTwoChild1Activity.class);
        tap(menu, R.id.Room4, ASAdviceTwoChild1Activity.class);
        tap(menu, R.id.Room5, ASAdviceThreeActivity.class);
        tap(menu, R.id.Room6, ASAdviceTwoActivity.class);
        tap(menu, R.id.Room7, ASAdviceThreeActivity.class);
        Activity four = tap(menu, R.id.Room8, ASAdviceFourActivity.class);
        // Pages reached by taps are tapped again, so whole chains from the menu are checked, not
        // single hops.
        tap(two, R.id.imgBannerSeven, ASAdviceOneActivity.class);
        tap(two, R.id.imgBannerEight, ASAdviceOneChild1Activity.class);
        tap(twoChild1, R.id.imgBannerEight, ASAdviceTwoChild2Activity.class);
        tap(four, R.id.imgBannerTwo, ASAdviceThreeChild2Activity.class);
    }

    @Test
    public void bannersReachTheirPages() {
        // Each page wires its own banners, so one id such as imgBannerEight leads to different
        // pages from different screens.
        Activity one = open(ASAdviceOneActivity.class);
        tap(one, R.id.imgBannerFive, ASAdviceOneChild2Activity2.class);
        tap(one, R.id.imgBannerEight, ASAdviceOneChild1Activity.class);
        tap(open(ASAdviceOneChild3Activity.class), R.id.imgBannerEight, ASAdviceOneChild1Activity.class);
        tap(open(ASAdviceTwoChild1Activity.class), R.id.imgBannerSeven, ASAdviceTwoActivity.class);
        Activity three = open(ASAdviceThreeActivity.class);
        tap(three, R.id.imgBannerSix, ASAdviceOneActivity.class);
        tap(three, R.id.imgBannerSeven, ASAdviceTwoChild1Activity.class);
        Activity threeChild1 = open(ASAdviceThreeChild1Activity.class);
        tap(threeChild1, R.id.imgBannerFour, ASAdviceOneChild2Activity2.class);
        tap(threeChild1, R.id.imgBannerTwo, ASAdviceOneChild3Activity.class);
        Activity threeChild2 = open(ASAdviceThreeChild2Activity.class);
        tap(threeChild2, R.id.imgBannerEight, ASAdviceOneChild1Activity.class);
        tap(threeChild2, R.id.imgBannerFour, ASAdviceOneChild2Activity2.class);
        tap(open(ASAdviceFourActivity.class), R.id.imgBannerFour, ASAdviceTwoChild1Activity.class);
    }

    @Test
    public void speakerReadsThePageTextAloudTogglesItsIconAndShutsDownWithThePage() throws Exception {
        for (Class<? extends Activity> type : PAGES) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
            Activity page = controller.get();
            ImageView speaker = page.findViewById(R.id.iv_tts);
            // The field is read by reflection, so each page must expose a public field named tts.
            TextToSpeech tts = (TextToSpeech) type.getField("tts").get(page);

            // The first tap speaks the page's details text and shows the sound icon; the simple
            // class name serves as the failure message.
            speaker.performClick();
            assertEquals(type.getSimpleName(), ((TextView) page.findViewById(R.id.tv_details)).getText().toString(),
                    shadowOf(tts).getLastSpokenText());
            assertEquals(R.drawable.h_sound, shadowOf(speaker.getDrawable()).getCreatedFromResId());

            // A second tap stops speech and shows the mute icon.
            speaker.performClick();
            assertTrue(shadowOf(tts).isStopped());
            assertEquals(R.drawable.h_mute, shadowOf(speaker.getDrawable()).getCreatedFromResId());

            // Destroying the page must shut the engine down; the message names the page that
            // failed.
            controller.pause().stop().destroy();
            assertTrue(type.getSimpleName(), shadowOf(tts).isShutdown());
        }
    }

    @Test
    public void homeLeavesTheAdviceStack() {
        Activity menu = open(ASAdviceActivity.class);
        Activity two = tap(menu, R.id.Room1, ASAdviceTwoActivity.class);
        Activity one = tap(two, R.id.imgBannerSeven, ASAdviceOneActivity.class);

        // Home on the third page finishes the menu and both pages and leaves AppConfig.activities
        // empty.
        one.findViewById(R.id.iv_home).performClick();

        assertTrue(menu.isFinishing() && two.isFinishing() && one.isFinishing());
        assertTrue(AppConfig.activities.isEmpty());
    }

    @Test
    public void backFinishesThePageAndStopsSpeech() {
        ASAdviceFourActivity four = (ASAdviceFourActivity) open(ASAdviceFourActivity.class);
        four.findViewById(R.id.iv_tts).performClick();

        // Back after speech has started stops it, sets the static ttsState to 2 and finishes the
        // page.
        four.findViewById(R.id.IV_Back).performClick();

        assertTrue(shadowOf(four.tts).isStopped());
        assertEquals(2, ASAdviceFourActivity.ttsState);
        assertTrue(four.isFinishing());
    }

    @Test
    public void ratePageShowsTheRateDialogOnOpeningUnlessClosedFirst() {
        // With rateInterval at 1 the rate dialog is expected; it goes back to 0 at the end so
        // later tests do not see it.
        AdsConfig.getAdsResponse().rateInterval = 1;
        ActivityController<ASAdviceTwoChild1Activity> closed = Robolectric.buildActivity(ASAdviceTwoChild1Activity.class).setup();
        // A page that is finished and destroyed first shows no dialog in the following second.
        closed.get().finish();
        closed.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // A page left open shows the rate dialog, recognized by its TV_no view, within a second.
        open(ASAdviceTwoChild1Activity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.TV_no));
        AdsConfig.getAdsResponse().rateInterval = 0;
    }

    @Test
    public void trendingPageShowsATrendingAppOnOpening() {
        PopupAdsModel app = new PopupAdsModel();
        app.appId = "com.example.app";
        app.appName = "Example app";
        app.appDescription = "An app";
        app.appIcon = "icon.png";
        // Sets one trending app and trendingInterval 1; both are reset at the end.
        AdsConfig.getAdsResponse().trendingInterval = 1;
        AdsConfig.getAdsResponse().moreApps.add(app);

        open(ASAdviceThreeChild2Activity.class);

        // The dialog shown on opening carries the app's name.
        TextView name = ShadowDialog.getLatestDialog().findViewById(R.id.app_name);
        assertEquals("Example app", name.getText().toString());
        AdsConfig.getAdsResponse().trendingInterval = 0;
        AdsConfig.getAdsResponse().moreApps.clear();
    }
}
