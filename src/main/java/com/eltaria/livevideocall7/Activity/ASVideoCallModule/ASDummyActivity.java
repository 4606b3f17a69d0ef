package com.eltaria.livevideocall7.Activity.ASVideoCallModule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.o_2;
import androidx.appcompat.widget.p_2;

import com.eltaria.livevideocall7.Activity.ASRateScreenActivity;
import com.eltaria.livevideocall7.Activity.BaseActivity;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import ads.helper.AdDisplayHelper;
import ads.helper.AdIdRotator;

import preview.CameraPreview;

import i6.r_2;

import j6.a0_2;
import j6.k_2;
import j6.m_2;
import j6.n_2;
import j6.x_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import s4.b0_2;
import s4.c0_2;
import s4.e1_2;
import s4.f0_2;
import s4.f1_2;
import s4.f_2;
import s4.g1_2;
import s4.h0_2;
import s4.h1_2;
import s4.i0_2;
import s4.i1_2;
import s4.o0_2;
import s4.q0_2;
import s4.r0_2;
import s4.t0_2;
import s4.x0_2;
import s4.y_2;
import s4.z_2;

import s5.g0_2;
import s5.l_2;
import s5.q_2;

import t4.s_2;
import t4.t_2;

import x4.h_2;

import y4.g_2;

public class ASDummyActivity extends BaseActivity {
    public LinearLayout previewContainer, previewContainerAlt;
    public RelativeLayout progressLayout;
    public static final int DEFAULT_VALUE = 0;
    public ImageView blockButton;
    public ImageView reportButton;

    public ImageView optionIcon1, optionIcon2, optionIcon3, optionIcon4, optionIcon5, optionIcon6;
    public ImageView swipeButton;
    public ImageView unmuteButton;

    public CameraPreview cameraPreview;
    public Camera camera;
    public Context context;

    public CountDownTimer countDownTimer;

    public String randomExtra;

    public PlayerView playerView;

    public e1_2 player;

    public Boolean pendingFlag = false;

    public boolean soundEnabled = true;

    public boolean callEnded;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_as_dummy_calling);

        AdDisplayHelper.showExtraNativeAds(this, 150, 1, true);

        previewContainer = findViewById(R.id.cPreview);
        previewContainerAlt = findViewById(R.id.cPreview1);
        progressLayout = findViewById(R.id.main_progress);
        swipeButton = findViewById(R.id.swipe);
        unmuteButton = findViewById(R.id.unmute);
        blockButton = findViewById(R.id.block);
        reportButton = findViewById(R.id.IV_Report);

        context = ASDummyActivity.this;
        randomExtra = getIntent().getStringExtra("Random");

        playerView = findViewById(R.id.video_view);
        playerView.setControllerAutoShow(false);
        playerView.setUseController(false);
        playerView.requestFocus();

        // Build the player
        e1_2.b_2 builder = new e1_2.b_2(context);
        // The check on !q runs before q is set to true. Feeding the same builder to a second build
        // would therefore hit the check.
        j6.a_2.d(!builder.q);
        builder.q = true;
        player = new e1_2(builder);
        playerView.setPlayer(player);
        // The "Random" extra must be present, since Uri.parse rejects null.
        Uri uri = Uri.parse(randomExtra);

        // Progressive media source for the remote video
        i6.p_2 dataSourceFactory = new i6.p_2(this, "exoplayer-codelab");
        g_2 extractorsFactory = new g_2();
        q0.b_2 progressiveFactory = new q0.b_2(extractorsFactory);
        x4.c_2 drmSessionManagerProvider = new x4.c_2();
        r_2 loadErrorHandlingPolicy = new r_2();
        h0_2.c_2 mediaItemBuilder = new h0_2.c_2();
        mediaItemBuilder.b = uri;
        h0_2 mediaItem = mediaItemBuilder.a();
        Objects.requireNonNull(mediaItem.b);
        h0_2.g_2 playbackProperties = mediaItem.b;
        Object tag = playbackProperties.h;
        h0_2.e_2 drmConfiguration = playbackProperties.c;
        h_2 drmSessionManager;
        // When there is a configuration, the provider's manager is rebuilt only if it differs from
        // the cached one. The check and the swap share the provider's lock. Otherwise the default
        // h_2.a is used.
        if (drmConfiguration != null && a0_2.a >= 18) {
            synchronized (drmSessionManagerProvider.a) {
                if (!a0_2.a(drmConfiguration, drmSessionManagerProvider.b)) {
                    drmSessionManagerProvider.b = drmConfiguration;
                    drmSessionManagerProvider.c = drmSessionManagerProvider.a(drmConfiguration);
                }
                drmSessionManager = drmSessionManagerProvider.c;
                Objects.requireNonNull(drmSessionManager);
            }
        } else {
            drmSessionManager = h_2.a;
        }
        s5.x_2 videoSource = new s5.x_2(mediaItem, dataSourceFactory, progressiveFactory, drmSessionManager,
                loadErrorHandlingPolicy, 1048576, null);

        // Play when ready
        player.Y();
        int playerCommand = player.n.e(true, player.t());
        player.X(true, playerCommand, e1_2.Q(true, playerCommand));

        // Video scaling mode
        player.Y();
        // The field and the value passed to T below are both 2 and must stay equal.
        player.z = 2;
        player.T(2, 4, 2);

        player.G(new PlayerEventListener());

        // Set the media source and prepare
        player.Y();
        List mediaSources = Collections.singletonList(videoSource);
        player.Y();
        z_2 playerImpl = player.d;
        int currentWindowIndex = playerImpl.P();
        long currentPosition = playerImpl.getCurrentPosition();
        playerImpl.u++;
        // Existing entries are removed first, so the new sources replace the list rather than
        // append to it.
        if (!playerImpl.l.isEmpty()) {
            playerImpl.V(0, playerImpl.l.size());
        }
        ArrayList holders = new ArrayList<>();
        for (int index = 0; index < mediaSources.size(); index++) {
            q_2 mediaSource = (q_2) mediaSources.get(index);
            boolean useLazyPreparation = playerImpl.m;
            o0_2.c_2 holder = new o0_2.c_2(mediaSource, useLazyPreparation);
            holders.add(holder);
            List<z_2.a_2> holderSnapshots = playerImpl.l;
            Object uid = holder.b;
            l_2.a_2 holderTimeline = holder.a.n;
            // Each snapshot is inserted at the same index as its holder, which keeps l and holders
            // aligned.
            holderSnapshots.add(index, new z_2.a_2(uid, holderTimeline));
        }
        s5.c0_2 shuffleOrder = playerImpl.y = playerImpl.y.f(0, holders.size());
        x0_2 timeline = new x0_2(playerImpl.l, shuffleOrder);
        if (!timeline.q() && -1 >= timeline.e) {
            throw new f0_2(timeline, -1, -9223372036854775807L);
        }
        q0_2 playbackInfo = playerImpl.T(playerImpl.B, timeline,
                playerImpl.Q(timeline, currentWindowIndex, currentPosition));
        int playbackState = playbackInfo.e;
        // When the index is valid and the state is not 1, the state becomes 2 if the index lies
        // inside the new timeline and 4 otherwise.
        if (currentWindowIndex != -1 && playbackState != 1) {
            if (!timeline.q() && currentWindowIndex < timeline.e) {
                playbackState = 2;
            } else {
                playbackState = 4;
            }
        }
        q0_2 newPlaybackInfo = playbackInfo.f(playbackState);
        b0_2 internalPlayer = playerImpl.h;
        long startPositionUs = f_2.a(currentPosition);
        s5.c0_2 currentShuffleOrder = playerImpl.y;
        k_2 handler = internalPlayer.i;
        b0_2.a_2 mediaSourceListUpdate = new b0_2.a_2(holders, currentShuffleOrder, currentWindowIndex,
                startPositionUs, null);
        ((x_2.b_2) ((x_2) handler).c(17, mediaSourceListUpdate)).b();
        playerImpl.Z(newPlaybackInfo, 0, 1, false,
                !playerImpl.B.b.a.equals(newPlaybackInfo.b.a) && !playerImpl.B.a.q(), 4,
                playerImpl.O(newPlaybackInfo), -1);
        player.a();

        // Camera id 1 is opened here. onResume sees it already non-null and does not open it
        // again.
        camera = Camera.open(1);
        camera.setDisplayOrientation(90);

        cameraPreview = new CameraPreview(context, camera);
        // API 27 and up uses the first container and older levels use the alternate one. The
        // unused container is hidden so only one preview shows.
        if (Build.VERSION.SDK_INT > 26) {
            previewContainer.addView(cameraPreview);
            previewContainerAlt.setVisibility(View.GONE);
        } else {
            previewContainerAlt.addView(cameraPreview);
            previewContainer.setVisibility(View.GONE);
        }
        camera.startPreview();

        // The spinner stays visible until the listener sees state 3.
        progressLayout.setVisibility(View.VISIBLE);

        swipeButton.setOnClickListener(v -> onSwipeButtonClick());
        unmuteButton.setOnClickListener(v -> onUnmuteButtonClick());
        blockButton.setOnClickListener(v -> onBlockButtonClick());
        reportButton.setOnClickListener(v -> showReportDialog());

        countDownTimer = new CountDownTimer(4000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // The timer fires once, 4000 ms after start; onTick does nothing. The call is
                // ended only if playback never reached the ready state and the activity is not
                // already finishing.
                if (!isFinishing() && !playbackReady) {
                    onBlockButtonClick();
                }
            }
        }.start();
    }

    public boolean playbackReady = false; // Set once playback is ready; the timeout only ends the call while it is false

    private class PlayerEventListener implements t0_2.e_2 {

        @Override
        public void x(int playbackState) {
            switch (playbackState) {
                // State 3 hides the spinner and marks playback ready, which disarms the timeout.
                case 3: { // ready
                    progressLayout.setVisibility(View.GONE);
                    playbackReady = true;
                    break;
                }
                case 4: { // ended
                    // State 4 clears the ready flag and ends the call through the same path as the
                    // block button.
                    playbackReady = false;
                    onBlockButtonClick();
                    break;
                }
            }
        }

        @Override
        public void c0(t0_2.b_2 events) {

        }

        @Override
        public void b() {

        }

        @Override
        public void Y(boolean playWhenReady, int playbackState) {

        }

        @Override
        public void K(boolean playWhenReady, int reason) {

        }

        @Override
        public void I(r0_2 error) {
        }

        @Override
        public void p(t0_2.f_2 oldPosition, t0_2.f_2 newPosition, int reason) {

        }

        @Override
        public void Q(int repeatMode) {

        }

        @Override
        public void g(boolean isLoading) {
        }

        @Override
        public void f(int playbackState) {

        }

        @Override
        public void j0(boolean playWhenReady) {

        }

        @Override
        public void h(int timelineChangeReason) {

        }

        @Override
        public void H(boolean isPlaying) {

        }

        @Override
        public void L(h0_2 mediaItem, int reason) {

        }

        @Override
        public void R(g1_2 timeline, int reason) {

        }

        @Override
        public void V(g0_2 trackGroups,
                      g6.l_2 trackSelections) {

        }

        @Override
        public void a() {

        }

        @Override
        public void c(boolean isLoading) {

        }


        @Override
        public void n(boolean playWhenReady) {

        }


        @Override
        public void J(int state, boolean playWhenReady) {

        }

        @Override
        public void O(i0_2 playbackParameters) {

        }

        @Override
        public void r(g1_2 timeline, Object manifest,
                      int reason) {
        }

        @Override
        public void M(int videoWidth, int videoHeight, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

        }

        @Override
        public void y(t0_2 player, t0_2.d_2 events) {

        }

        @Override
        public void E(s4.n_2 playbackError) {

        }

        @Override
        public void k(w4.a_2 audioSessionId) {

        }

        @Override
        public void d(k6.s_2 videoSize) {

        }

        @Override
        public void T(List cues) {

        }

        @Override
        public void j(List items) {

        }

        @Override
        public void b0(int op, int fromIndex) {

        }

        @Override
        public void q(k5.a_2 cues) {

        }
    }


    /**
     * All six option icons must be assigned before this runs. Each is reset first, and a null
     * imageView leaves every option unselected.
     */
    public static void selectOption(ASDummyActivity activity, String label, ImageView imageView) {
        activity.optionIcon1.setImageResource(R.drawable.ic_unselect);
        activity.optionIcon2.setImageResource(R.drawable.ic_unselect);
        activity.optionIcon3.setImageResource(R.drawable.ic_unselect);
        activity.optionIcon4.setImageResource(R.drawable.ic_unselect);
        activity.optionIcon5.setImageResource(R.drawable.ic_unselect);
        activity.optionIcon6.setImageResource(R.drawable.ic_unselect);
        if (imageView != null) imageView.setImageResource(R.drawable.ic_select);
    }

    private void onSwipeButtonClick() {
        endCall();
    }

    private void onUnmuteButtonClick() {
        soundEnabled = !soundEnabled;
    }

    private void onBlockButtonClick() {
        endCall();
    }

    public static void showBlockDialog(ASDummyActivity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Colour 0 is fully transparent, so only the dialog layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(DEFAULT_VALUE));
        dialog.setContentView(R.layout.block_user_conform_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView cancelButton = dialog.findViewById(R.id.TV_Cancel);
        TextView blockButton = dialog.findViewById(R.id.TV_Ok);

        cancelButton.setOnClickListener(view -> dialog.dismiss());
        // Confirming dismisses the dialog and finishes the activity directly; endCall is not run
        // on this path.
        blockButton.setOnClickListener(view -> {
            dialog.dismiss();
            activity.finish();
        });


        dialog.show();
    }

    public void onEndCallClick(View view) {
        endCall();
    }

    /**
     * Stops and tears down the player if one exists, then shows the progress layout and leaves
     * through an ad, at most once per activity.
     */
    public void endCall() {
        s4.d_2 basePlayer = player;
        if (basePlayer != null) {
            if (basePlayer.isPlaying()) {
                player.W(false);
            }
            // Release the player and its components
            e1_2 exoPlayer = player;
            exoPlayer.Y();
            // The stored AudioTrack is released only when a0_2.a is below 21, and the field is
            // nulled afterwards.
            if (a0_2.a < 21) {
                AudioTrack keepSessionIdAudioTrack = exoPlayer.s;
                if (keepSessionIdAudioTrack != null) {
                    keepSessionIdAudioTrack.release();
                    exoPlayer.s = null;
                }
            }
            exoPlayer.m.a(false);
            f1_2 streamVolumeManager = exoPlayer.o;
            f1_2.c_2 volumeReceiver = streamVolumeManager.e;
            // A failed unregister is logged rather than thrown so the rest of the teardown still
            // runs. The field is cleared either way, so a later pass skips the unregister.
            if (volumeReceiver != null) {
                try {
                    streamVolumeManager.a.unregisterReceiver(volumeReceiver);
                } catch (RuntimeException e) {
                    n_2.c("StreamVolumeManager", "Error unregistering stream volume receiver", e);
                }
                streamVolumeManager.e = null;
            }
            h1_2 wakeLockManager = exoPlayer.p;
            // The flag is cleared before a() applies it, in both lock managers.
            wakeLockManager.d = false;
            wakeLockManager.a();
            i1_2 wifiLockManager = exoPlayer.q;
            wifiLockManager.d = false;
            wifiLockManager.a();
            s4.c_2 audioFocusManager = exoPlayer.n;
            audioFocusManager.c = null;
            audioFocusManager.a();
            z_2 playerImpl = exoPlayer.d;
            String hash = Integer.toHexString(System.identityHashCode(playerImpl));
            String deviceInfo = a0_2.e;
            HashSet<String> registeredModules = c0_2.a;
            String registeredModulesString;
            synchronized (c0_2.class) {
                registeredModulesString = c0_2.b;
            }
            StringBuilder builder = p_2.a(o_2.a(registeredModulesString, o_2.a(deviceInfo, o_2.a(hash, 36))),
                    "Release ", hash, " [", "ExoPlayerLib/2.14.1");
            p.c_2.a(builder, "] [", deviceInfo, "] [", registeredModulesString);
            Log.i("ExoPlayerImpl", builder.append("]").toString());
            b0_2 internalPlayer = playerImpl.h;
            boolean released;
            synchronized (internalPlayer) {
                if (!internalPlayer.A && internalPlayer.j.isAlive()) {
                    ((x_2) internalPlayer.i).e(7);
                    // Wait for the playback thread to release, up to the release timeout
                    long remainingMs = internalPlayer.w;
                    long deadlineMs = internalPlayer.r.a() + remainingMs;
                    boolean wasInterrupted = false;
                    // The deadline is fixed once before the loop, and each pass waits only for
                    // what is left of it. Wakeups therefore never stretch the total wait. If 500
                    // remains and a wakeup comes after 200, the next wait is 300.
                    while (!internalPlayer.A && remainingMs > 0L) {
                        try {
                            internalPlayer.r.d();
                            internalPlayer.wait(remainingMs);
                        } catch (InterruptedException e) {
                            wasInterrupted = true;
                        }
                        remainingMs = deadlineMs - internalPlayer.r.a();
                    }
                    // The interrupt is swallowed inside the loop so waiting can go on until the
                    // deadline. The flag is set again afterwards so callers still see it.
                    if (wasInterrupted) {
                        Thread.currentThread().interrupt();
                    }
                    released = internalPlayer.A;
                } else {
                    released = true;
                }
            }
            // Listeners get event 11 only when the wait ended without the released flag being set.
            if (!released) {
                m_2 listeners = playerImpl.i;
                listeners.b(11, y_2.a);
                listeners.a();
            }
            playerImpl.i.c();
            ((x_2) playerImpl.f).a.removeCallbacksAndMessages(null);
            s_2 analyticsCollector = playerImpl.o;
            if (analyticsCollector != null) {
                playerImpl.q.c(analyticsCollector);
            }
            // The state is first moved to 1 and then rebuilt from its own period field. q is
            // copied from s and r is zeroed, so no stale position survives the teardown.
            q0_2 playbackInfo = playerImpl.B.f(1);
            playerImpl.B = playbackInfo;
            q0_2 resetPlaybackInfo = playbackInfo.a(playbackInfo.b);
            playerImpl.B = resetPlaybackInfo;
            resetPlaybackInfo.q = resetPlaybackInfo.s;
            playerImpl.B.r = 0L;
            s_2 collector = exoPlayer.l;
            t_2.a_2 eventTime = collector.k0();
            collector.g.put(1036, eventTime);
            m_2 collectorListeners = collector.h;
            t4.m_2 releaseEvent = new t4.m_2(eventTime, 1);
            x_2 handler = (x_2) collectorListeners.b;
            x_2.b_2 message = x_2.d();
            message.a = handler.a.obtainMessage(1, 1036, 0, releaseEvent);
            message.b();
            exoPlayer.S();
            Surface surface = exoPlayer.u;
            if (surface != null) {
                surface.release();
                exoPlayer.u = null;
            }
            if (exoPlayer.J) {
                Objects.requireNonNull(null);
                throw null;
            }
            exoPlayer.G = Collections.emptyList();
        }
        // Only this navigation part is guarded. endCall can be reached from the swipe, block and
        // end-call buttons, back press, the timeout and playback ending. Without the flag, a
        // second call would show the ad and launch navigation again.
        if (!callEnded) {
            progressLayout.setVisibility(View.VISIBLE);
            int rateIntentCount = AdIdRotator.nextIndexF();
            // The rate screen is launched only when nextIndexF returns 0. Any other value passes a
            // null intent, so only the ad is shown.
            if (rateIntentCount == 0) {
                Intent rateIntent = new Intent(this, ASRateScreenActivity.class);
                AdDisplayHelper.showAdThenLaunchIntentAlt(this, rateIntent, true);
            } else {
                AdDisplayHelper.showAdThenLaunchIntentAlt(this, null, true);
            }
            callEnded = true;
        }
    }

    private void showReportDialog() {
        showBlockDialog(this);
    }

    @Override
    public void onBackPressed() {
        // Back always goes through endCall and never calls super, so it cannot close the screen
        // without the end-call flow.
        endCall();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from running after the activity is destroyed.
        if (countDownTimer != null) countDownTimer.cancel();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (camera == null) {
            camera = Camera.open(1);
            camera.setDisplayOrientation(90);
            cameraPreview.setCamera(camera);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released on pause and the field nulled, which makes onResume open a fresh
        // one and hand it to the existing preview.
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
