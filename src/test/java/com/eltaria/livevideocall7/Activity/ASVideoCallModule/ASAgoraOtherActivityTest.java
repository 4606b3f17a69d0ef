/*
 * Runs the "other" call screen end to end under Robolectric. Before each test, the local backend
 * is started, camera and microphone are granted, and the call type is set to "2". The live video
 * screen is then driven until it launches ASAgoraOtherActivity. The tests check the channel it
 * joins, pairing with a second engine, the blocked-device path, what happens when nobody joins
 * within ten seconds, and the report dialog. They share state through static fields of AppConfig,
 * AdsConfig and BackendServer, which startBackend resets with a cold start and a backend reset.
 */
package com.eltaria.livevideocall7.Activity.ASVideoCallModule;

import static com.eltaria.livevideocall7.Activity.ASVideoCallModule.CallTestSupport.post;
import static com.eltaria.livevideocall7.Activity.ASVideoCallModule.CallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.eltaria.livevideocall7.Activity.ASLiveVideoActivity;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import ads.helper.AdUtils;
import ads.helper.AdsConfig;
import ads.helper.AdsPreferences;
import backend.BackendServer;
import config.AppConfig;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

@RunWith(RobolectricTestRunner.class)
public class ASAgoraOtherActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private String backend;

    @Before
    public void setUp() throws Exception {
        // startBackend also points AppConfig.apiUrl at the server's /api path, so every request
        // the activities send goes to this server. The returned base URL is later used to build
        // the expected video URLs.
        backend = CallTestSupport.startBackend();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The live screen's start button reads this setting; with "2", startOtherCall asserts that
        // ASAgoraOtherActivity is the screen it launches.
        AdsConfig.adsResponse.callType = "2";
    }

    /** The key and the call videos are fetched, then the start button asks for the other call. */
    private ASAgoraOtherActivity startOtherCall() {
        ASLiveVideoActivity live = Robolectric.buildActivity(ASLiveVideoActivity.class).setup().get();
        // The app id and video list arrive through asynchronous responses, so waitFor keeps
        // running the looper until both are filled in. Without that wait, the click below could
        // start the call before they are set.
        live.proceedWithoutVpn();
        waitFor(() -> AppConfig.appId != null && !AppConfig.images.isEmpty());
        // Marks the live-call dialog as already shown, so the click starts the call directly; the
        // onboarding test shows that the first start asks through an alert dialog instead.
        AdsPreferences.putBoolean(live, "isLiveCallDialogShow", true);
        live.findViewById(R.id.IV_StartCall).performClick();
        // The one-element array lets the lambda keep the intent it polls for, because a lambda
        // cannot assign a local variable.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(ASAgoraOtherActivity.class.getName(), started[0].getComponent().getClassName());
        // The activity is built from the exact intent the live screen sent, so its extras reach
        // it. Idling the main looper afterwards runs the callbacks posted during setup.
        ASAgoraOtherActivity call = Robolectric.buildActivity(ASAgoraOtherActivity.class, started[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return call;
    }

    @Test
    public void otherCallJoinsTheBackendsChannelWithTheFetchedKey() throws Exception {
        ASAgoraOtherActivity call = startOtherCall();

        // The engine must use the backend's app id and join the channel name the backend handed
        // out; the backend must also have recorded that channel.
        assertEquals(BackendServer.APP_ID, call.rtcEngine.appId);
        assertEquals(AppConfig.channelName, call.rtcEngine.channel);
        assertTrue(BackendServer.channels.containsKey(AppConfig.channelName));
        assertTrue(AppConfig.isInCall);

        // A second RtcEngine, joining the same channel with the same token, acts as the peer. Once
        // the activity sees the join, it sets remoteCanvas, hides the connecting view and clears
        // waitingForPeer.
        RtcEngine peer = RtcEngine.create(app, AppConfig.appId, new IRtcEngineEventHandler() {
        });
        peer.joinChannelWithUserAccount(AppConfig.token, AppConfig.channelName, "peer");
        waitFor(() -> call.remoteCanvas != null);
        assertEquals(View.GONE, call.connectingView.getVisibility());
        assertFalse(call.waitingForPeer);
    }

    @Test
    public void blockedCallerGetsAnOtherCallNobodyIsPairedInto() throws Exception {
        // This device's Android id is marked blocked before the call starts, so the backend still
        // gives it a channel but pairs no one into it.
        BackendServer.blocked.add(AdUtils.getAndroidId(app));
        ASAgoraOtherActivity call = startOtherCall();

        assertEquals(AppConfig.channelName, call.rtcEngine.channel);
        // Another device posts with unique_id "peer"; the deviceId in the reply must differ from
        // the blocked caller's channel, so the two are never paired.
        String peer = new JSONObject(post("method=other&unique_id=peer")).getString("deviceId");
        assertNotEquals(AppConfig.channelName, peer);
    }

    @Test
    public void nobodyJoiningLeadsToThePreRecordedCallWithOneOfTheBackendsVideos() {
        // A dummyCallStatus of 1 enables the pre-recorded fallback. The next test leaves it unset
        // and expects the call to end instead.
        AdsConfig.adsResponse.dummyCallStatus = 1;
        ASAgoraOtherActivity call = startOtherCall();

        // Ten seconds of looper time pass with no peer, enough for the activity's waiting timeout
        // to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        Intent dummy = shadowOf(app).getNextStartedActivity();
        assertEquals(ASDummyActivity.class.getName(), dummy.getComponent().getClassName());
        // The expected URLs are built from the backend's base address, so both their order and
        // content come from the list the backend serves. The "Random" extra must be one of them.
        List<String> videos = AppConfig.images.stream().map(video -> video.image).collect(Collectors.toList());
        assertEquals(List.of(backend + "/video.mp4", backend + "/video2.mp4", backend + "/video3.mp4"), videos);
        assertTrue(videos.contains(dummy.getStringExtra("Random")));
        assertTrue(call.isFinishing());
        assertFalse(call.endCallButton.isEnabled());
    }

    @Test
    public void nobodyJoiningWithoutPreRecordedCallsEndsTheCall() {
        ASAgoraOtherActivity call = startOtherCall();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertTrue(call.isFinishing());
        // A null channel on the engine shows the call left its channel. This path starts no
        // activity and only shows the toast.
        assertNull(call.rtcEngine.channel);
        assertEquals("ops user not found...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void reportDialogSendsTheChosenReasonAndEndsTheCall() {
        ASAgoraOtherActivity call = startOtherCall();

        // Clicking option 4's row stores that row's label as selectedReason, and tv_report sends
        // it. The test waits for the success toast because the post is answered asynchronously.
        call.reportButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ll_rpt4).performClick();
        assertEquals(((TextView) dialog.findViewById(R.id.tv_rpt_4)).getText().toString(), call.selectedReason);
        dialog.findViewById(R.id.tv_report).performClick();
        waitFor(() -> "User Reported Successfully".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(dialog.isShowing());
        assertEquals("User Reported Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(call.isFinishing());
        // The backend records each report; the first entry must carry the chosen reason and the
        // call's channel.
        assertEquals(call.selectedReason, BackendServer.reports.get(0).get("reason"));
        assertEquals(AppConfig.channelName, BackendServer.reports.get(0).get("channel"));
    }
}
