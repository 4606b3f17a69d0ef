/*
 * Runs the video call screen against the test backend that CallTestSupport starts. A call is
 * requested from the live screen, ASAgoraActivity is started, and a second RtcEngine may join the
 * channel as a peer. The tests cover joining and leaving, mute and camera switch, block and report
 * with and without a VPN, an engine that cannot start, the ten-second fallback to a pre-recorded
 * call and the interstitial before the rate screen. Results are read from the activity's fields,
 * Robolectric shadows and the backend's recorded channels, reports and blocks.
 */
package com.eltaria.livevideocall7.Activity.ASVideoCallModule;

import static com.eltaria.livevideocall7.Activity.ASVideoCallModule.CallTestSupport.post;
import static com.eltaria.livevideocall7.Activity.ASVideoCallModule.CallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;

import com.eltaria.livevideocall7.Activity.ASLiveVideoActivity;
import com.eltaria.livevideocall7.Activity.ASRateScreenActivity;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.NetworkInterface;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ads.helper.AdUtils;
import ads.helper.AdsConfig;
import backend.BackendServer;
import config.AppConfig;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

@RunWith(RobolectricTestRunner.class)
public class ASAgoraActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        CallTestSupport.startBackend();
        // Granted before any screen starts, so the call's camera and microphone permission checks
        // pass.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    private Intent nextStarted() {
        // Read from the application's shadow, which sees starts made by any activity.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The live video screen's start button, its dialog and the ad lead to the call request. */
    private Intent requestCallFromLiveScreen() {
        // Tapping start shows an alert dialog whose positive button leads to the call request; the
        // backend answers asynchronously, hence the wait.
        ASLiveVideoActivity live = Robolectric.buildActivity(ASLiveVideoActivity.class).setup().get();
        live.findViewById(R.id.IV_StartCall).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A one-element array lets the lambda store the intent it found.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    private ASAgoraActivity startCall() {
        ASAgoraActivity call = Robolectric.buildActivity(ASAgoraActivity.class).setup().get();
        // Idling runs the work the call screen posted while starting.
        shadowOf(Looper.getMainLooper()).idle();
        return call;
    }

    private RtcEngine joinAsPeer() throws Exception {
        // A second engine with a no-op handler joins the same channel, with the app's token, as
        // the user account "peer".
        RtcEngine peer = RtcEngine.create(app, AppConfig.appId, new IRtcEngineEventHandler() {
        });
        peer.joinChannelWithUserAccount(AppConfig.token, AppConfig.channelName, "peer");
        return peer;
    }

    @Test
    public void callRequestReachesTheLiveCallOnTheBackendsChannel() {
        Intent intent = requestCallFromLiveScreen();

        assertEquals(ASAgoraActivity.class.getName(), intent.getComponent().getClassName());
        // The app id came from the backend, and the backend lists this device's Android id on the
        // channel.
        assertEquals(BackendServer.APP_ID, AppConfig.appId);
        assertTrue(BackendServer.channels.get(AppConfig.channelName).contains(AdUtils.getAndroidId(app)));
        ASAgoraActivity call = startCall();
        assertEquals(AppConfig.channelName, call.rtcEngine.channel);
        // The connecting view stays visible while nobody else has joined.
        assertEquals(View.VISIBLE, call.connectingView.getVisibility());
    }

    @Test
    public void secondUserJoiningShowsTheRemoteViewAndLeavingEndsTheCall() throws Exception {
        requestCallFromLiveScreen();
        ASAgoraActivity call = startCall();

        RtcEngine peer = joinAsPeer();
        // The remote canvas is set asynchronously once the peer's join is seen.
        waitFor(() -> call.remoteCanvas != null);

        assertEquals(View.GONE, call.connectingView.getVisibility());
        assertTrue(call.remoteCanvas.view instanceof SurfaceView);
        assertEquals(call.otherVideoContainer, call.remoteCanvas.view.getParent());
        assertEquals(call.myVideoContainer, call.localCanvas.view.getParent());

        // Tapping the other container swaps the two video views between the containers.
        call.onContainerClick(call.otherVideoContainer);
        assertEquals(call.myVideoContainer, call.remoteCanvas.view.getParent());
        assertEquals(call.otherVideoContainer, call.localCanvas.view.getParent());

        // The peer leaving ends the call: the backend records the channel as left and the screen
        // finishes.
        peer.leaveChannel();
        String channel = AppConfig.channelName;
        waitFor(() -> BackendServer.left.contains(channel));
        assertTrue(call.isFinishing());
    }

    @Test
    public void muteAndSwitchCameraReachTheEngine() {
        requestCallFromLiveScreen();
        ASAgoraActivity call = startCall();

        // Mute reaches the engine, and a camera switch moves it off the front camera.
        call.findViewById(R.id.IV_Mute).performClick();
        assertTrue(call.rtcEngine.localAudioMuted);
        call.checkSwitchCameraOrNot(null);
        assertTrue(!call.rtcEngine.frontCamera);
    }

    @Test
    public void blockReachesTheBackendAndRefusesTheOtherUser() throws Exception {
        requestCallFromLiveScreen();
        ASAgoraActivity call = startCall();
        String channel = AppConfig.channelName;
        // The peer places a call of its own first.
        post("method=call&unique_id=peer");

        // Confirming with TV_Ok sends a block report for the channel, records the peer as blocked,
        // shows a toast and leaves the channel.
        call.blockButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.TV_Ok).performClick();
        waitFor(() -> BackendServer.left.contains(channel));

        Map<String, String> block = BackendServer.reports.get(0);
        assertEquals("block", block.get("method"));
        assertEquals(channel, block.get("channel"));
        assertTrue(BackendServer.blocked.contains("peer"));
        assertEquals("User Blocked Successfully", ShadowToast.getTextOfLatestToast());

        // The other user is now refused a call.
        assertTrue(post("method=call&unique_id=peer").contains("\"success\":\"0\""));
    }

    @Test
    public void blockedUserGetsTheBlockedMessage() throws Exception {
        requestCallFromLiveScreen();
        post("method=call&unique_id=peer");
        // This time a block is sent in the peer's name against this device's channel, and the
        // earlier start is cleared so that only a new one would show.
        post("method=block&unique_id=peer&channel=" + AppConfig.channelName);
        shadowOf(app).clearNextStartedActivities();

        ASLiveVideoActivity live = Robolectric.buildActivity(ASLiveVideoActivity.class).setup().get();
        // The toast arrives asynchronously; then an alert explains the block, and no call screen
        // starts.
        live.findViewById(R.id.IV_StartCall).performClick();
        waitFor(() -> "Sorry, You are Blocked".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Sorry, You are Blocked", ShadowToast.getTextOfLatestToast());
        AlertDialog blocked = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You were blocked by another user.", shadowOf(blocked).getMessage().toString());
        assertNull(nextStarted());
    }

    @Test
    public void reportReachesTheBackendWithTheChosenReason() {
        requestCallFromLiveScreen();
        ASAgoraActivity call = startCall();
        String channel = AppConfig.channelName;

        call.reportButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The second reason is sent as "Romantic:Sexual" with the channel and this device's
        // Android id. Exactly one report is made, and no VPN dialog, marked by TV_Disconnect,
        // appears.
        dialog.findViewById(R.id.RL_R_reason_2).performClick();
        dialog.findViewById(R.id.TV_R_Submit).performClick();
        waitFor(() -> BackendServer.left.contains(channel));

        Map<String, String> report = BackendServer.reports.get(0);
        assertEquals("report", report.get("method"));
        assertEquals("Romantic:Sexual", report.get("reason"));
        assertEquals(channel, report.get("channel"));
        assertEquals(AdUtils.getAndroidId(app), report.get("unique_id"));
        assertEquals(1, BackendServer.reports.size());
        assertTrue(ShadowDialog.getShownDialogs().stream().allMatch(d -> d.findViewById(R.id.TV_Disconnect) == null));
    }

    @Test
    public void reportWithAVpnWaitsInTheVpnDialogThenReportsOnce() throws Exception {
        requestCallFromLiveScreen();
        ASAgoraActivity call = startCall();
        call.reportButton.performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        // While Submit runs, a mocked interface named tun0 that is up is the only network
        // interface; the static mock is closed right after.
        NetworkInterface tun = mock(NetworkInterface.class);
        when(tun.getName()).thenReturn("tun0");
        when(tun.isUp()).thenReturn(true);
        try (MockedStatic<NetworkInterface> vpn = mockStatic(NetworkInterface.class)) {
            vpn.when(NetworkInterface::getNetworkInterfaces).thenReturn(Collections.enumeration(List.of(tun)));
            report.findViewById(R.id.TV_R_Submit).performClick();
        }
        // The VPN dialog replaces the report dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(report.isShowing());

        String channel = AppConfig.channelName;
        // Disconnect leaves the channel, and the backend then holds a single report.
        dialog.findViewById(R.id.TV_Disconnect).performClick();
        waitFor(() -> BackendServer.left.contains(channel));
        assertEquals(1, BackendServer.reports.size());
    }

    @Test
    public void anEngineThatCannotStartEndsTheCall() {
        // When the call is started without first being requested, the engine is not created and
        // the screen finishes with a toast.
        ASAgoraActivity call = startCall();

        assertNull(call.rtcEngine);
        assertTrue(call.isFinishing());
        assertEquals("oops, something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nobodyJoiningInTenSecondsLeadsToThePreRecordedCall() {
        // Pre-recorded calls are on and two videos are listed. After ten seconds with nobody
        // joined, ASDummyActivity starts with one of the two addresses in the Random extra, and
        // the call finishes and leaves the channel.
        AdsConfig.adsResponse.dummyCallMode = 1;
        CallTestSupport.addVideo("http://example/a.mp4");
        CallTestSupport.addVideo("http://example/b.mp4");
        requestCallFromLiveScreen();
        ASAgoraActivity call = startCall();
        String channel = AppConfig.channelName;

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        Intent dummy = nextStarted();
        assertEquals(ASDummyActivity.class.getName(), dummy.getComponent().getClassName());
        assertTrue(dummy.getStringExtra("Random").matches("http://example/[ab]\\.mp4"));
        assertTrue(call.isFinishing());
        waitFor(() -> BackendServer.left.contains(channel));
        assertTrue(BackendServer.left.contains(channel));
    }

    @Test
    public void matchTimerLeavesTheCallAloneWithoutVideos() {
        // With no videos, the timer starts nothing and the call stays open.
        AdsConfig.adsResponse.dummyCallMode = 1;
        requestCallFromLiveScreen();
        ASAgoraActivity call = startCall();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertNull(nextStarted());
        assertTrue(!call.isFinishing());
    }

    @Test
    public void matchTimerLeavesAJoinedCallAlone() throws Exception {
        AdsConfig.adsResponse.dummyCallMode = 1;
        CallTestSupport.addVideo("http://example/a.mp4");
        requestCallFromLiveScreen();
        ASAgoraActivity call = startCall();
        // A peer joins before the ten seconds are up, so the timer leaves the call alone.
        joinAsPeer();
        waitFor(() -> call.remoteCanvas != null);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertNull(nextStarted());
        assertTrue(!call.isFinishing());
    }

    @Test
    public void matchTimerDoesNothingWhenPreRecordedCallsAreOff() {
        // Videos exist, but dummyCallMode is not set here, so nothing happens after ten seconds.
        CallTestSupport.addVideo("http://example/a.mp4");
        requestCallFromLiveScreen();
        ASAgoraActivity call = startCall();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertNull(nextStarted());
        assertTrue(!call.isFinishing());
    }

    @Test
    public void matchTimerEndsTheCallWhenTheChosenVideoHasNoAddress() {
        AdsConfig.adsResponse.dummyCallMode = 1;
        // If the only video has a null address, the call finishes with a toast and no screen
        // starts.
        CallTestSupport.addVideo(null);
        requestCallFromLiveScreen();
        ASAgoraActivity call = startCall();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertNull(nextStarted());
        assertTrue(call.isFinishing());
        assertEquals("ops user not found...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void endOfCallShowsTheInterstitialBeforeTheRateScreen() {
        // With these ad settings and MobileAds ready, ending the call first shows an interstitial,
        // and the rate screen starts only after the looper is idled.
        AdsConfig.adsResponse.limitF = 1;
        AdsConfig.adsResponse.altLaunchAdFlag = 1;
        AdsConfig.adsResponse.limitH = 1;
        AdsConfig.adsResponse.unitIds = "g";
        AdUtils.isMobileAdsReady = true;
        requestCallFromLiveScreen();
        ASAgoraActivity call = startCall();

        call.onEndCallClick(null);
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ASRateScreenActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(call.isFinishing());
    }
}
