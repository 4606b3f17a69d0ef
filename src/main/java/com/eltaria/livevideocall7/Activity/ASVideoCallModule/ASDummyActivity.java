/*
 * Shows a call screen in which a remote video plays full screen beside a live camera preview, and
 * ends the call through an ad and, some of the time, a rating screen. onCreate builds an ExoPlayer
 * for the URI in the "Random" intent extra, opens the camera, wires the buttons to listener
 * classes and starts a four-second timer. The player listener and the timer share the
 * playbackReady flag: reaching the ready state disarms the timer, while the timer firing first or
 * the video ending both lead to endCall. endCall releases the player and uses callEnded so its
 * ad-and-launch step runs at most once. onPause releases the camera and onResume reopens it.
 */
package com.eltaria.livevideocall7.Activity.ASVideoCallModule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltaria.livevideocall7.Activity.ASRateScreenActivity;
import com.eltaria.livevideocall7.Activity.BaseActivity;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import ads.helper.AdDisplayHelper;
import ads.helper.AdIdRotator;

import app.callreport.DummyBlockUserListener;
import app.callreport.DummyEndCallListener;
import app.callreport.DummyMicToggleListener;
import app.callreport.DummyReportDialogOpener;

import preview.CameraPreview;

public class ASDummyActivity extends BaseActivity {
    public LinearLayout previewContainer, previewContainerAlt;
    public RelativeLayout progressLayout;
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

    public ExoPlayer player;

    public Boolean pendingFlag = false;

    public boolean soundEnabled = true;

    /**
     * Starts false and becomes true inside the first endCall, so later calls still release the
     * player but skip the ad-and-launch step.
     */
    public boolean callEnded;
    public boolean isFrontCamera = true;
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
        player = new ExoPlayer.Builder(context).build();
        playerView.setPlayer(player);
        // The extra is used directly as the video address; no check is made on it before it
        // reaches the media source.
        Uri uri = Uri.parse(randomExtra);

        // Progressive media source for the remote video
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "exoplayer-codelab");
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        MediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .createMediaSource(MediaItem.fromUri(uri));

        // Play when ready
        player.setPlayWhenReady(true);

        // Video scaling mode
        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);

        player.addListener(new PlayerEventListener());

        // Set the media source and prepare
        player.setMediaSource(videoSource);
        player.prepare();

        // Opens camera id 1 and rotates its display by 90 degrees; onResume repeats these two
        // steps whenever onPause has released the camera.
        camera = Camera.open(1);
        camera.setDisplayOrientation(90);

        cameraPreview = new CameraPreview(context, camera);
        // API levels 27 and above put the preview in cPreview and hide cPreview1, while 26 and
        // below do the reverse, so exactly one container is visible.
        if (Build.VERSION.SDK_INT > 26) {
            previewContainer.addView(cameraPreview);
            previewContainerAlt.setVisibility(View.GONE);
        } else {
            previewContainerAlt.addView(cameraPreview);
            previewContainer.setVisibility(View.GONE);
        }
        // The preview starts only after the CameraPreview view has been added to its container.
        camera.startPreview();

        // The spinner stays visible until the listener sees the ready state.
        progressLayout.setVisibility(View.VISIBLE);

        swipeButton.setOnClickListener(new DummyEndCallListener(this));
        unmuteButton.setOnClickListener(new DummyMicToggleListener(this));
        blockButton.setOnClickListener(v -> showBlockDialog(this));
        reportButton.setOnClickListener(v -> showReportDialog());

        // Runs once after 4000 ms; the 1000 ms tick does nothing. If playback became ready within
        // those four seconds the finish handler does nothing.
        countDownTimer = new CountDownTimer(4000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // The isFinishing check keeps the timeout from ending a call on an activity that
                // is already closing.
                if (!isFinishing() && !playbackReady) {
                    onBlockButtonClick();
                }
            }
        }.start();
    }

    public boolean playbackReady = false; // Set once playback is ready; the timeout only ends the call while it is false

    private class PlayerEventListener implements Player.Listener {

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            switch (playbackState) {
                // The ready state hides the spinner and marks playback ready, which disarms the
                // timeout.
                case Player.STATE_READY: {
                    progressLayout.setVisibility(View.GONE);
                    playbackReady = true;
                    break;
                }
                case Player.STATE_ENDED: {
                    // The ended state clears the ready flag and ends the call through the same path
                    // as the block button.
                    playbackReady = false;
                    onBlockButtonClick();
                    break;
                }
            }
        }
    }


    /**
     * Resets all six option icons to the unselected drawable, then marks only the given one; a
     * null imageView leaves all six unselected. The six icon fields must be set before this is
     * called.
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

    /**
     * Delegates straight to endCall, like the block handler and the end-call click handler.
     */
    private void onSwipeButtonClick() {
        endCall();
    }

    /**
     * Only flips the soundEnabled flag; no player or audio call is made here.
     */
    private void onUnmuteButtonClick() {
        soundEnabled = !soundEnabled;
    }

    /**
     * Used by the timeout and by the player's ended state, so both of those exits share endCall's
     * single-run guard.
     */
    private void onBlockButtonClick() {
        endCall();
    }

    /**
     * Static so listener classes can open it with just the activity; each call builds a new
     * dialog.
     */
    public static void showBlockDialog(ASDummyActivity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window shows only the dialog layout's own background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.block_user_conform_dialog);
        // Sized after setContentView so the window spans the full width and is only as tall as its
        // content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView cancelButton = dialog.findViewById(R.id.TV_Cancel);
        TextView blockButton = dialog.findViewById(R.id.TV_Ok);

        // Cancel only dismisses the dialog and leaves the call running.
        cancelButton.setOnClickListener(view -> dialog.dismiss());
        // Confirming tells the user, then ends the call through its ad.
        blockButton.setOnClickListener(new DummyBlockUserListener(activity, dialog));


        dialog.show();
    }

    /**
     * Takes a View so it matches the signature of a layout onClick handler; it ignores the view.
     */
    public void onEndCallClick(View view) {
        endCall();
    }

    public void endCall() {
        // A null player is skipped; otherwise playback is paused first if it is playing, then the
        // player is released.
        if (player != null) {
            if (player.isPlaying()) {
                player.setPlayWhenReady(false);
            }
            // Release the player and its components
            player.release();
        }
        // Shows the progress spinner, then asks AdIdRotator for an index: 0 hands over an intent
        // for ASRateScreenActivity, while any other value, for example 2, passes null, so the
        // rating screen opens only on the 0 turns.
        if (!callEnded) {
            progressLayout.setVisibility(View.VISIBLE);
            int rateIntentCount = AdIdRotator.nextIndexF();
            if (rateIntentCount == 0) {
                Intent rateIntent = new Intent(this, ASRateScreenActivity.class);
                AdDisplayHelper.showAdThenLaunchIntentAlt(this, rateIntent, true);
            } else {
                AdDisplayHelper.showAdThenLaunchIntentAlt(this, null, true);
            }
            callEnded = true;
        }
    }

    /**
     * Opens the report dialog through the same listener class a click would use, passing
     * reportButton as the clicked view.
     */
    private void showReportDialog() {
        new DummyReportDialogOpener(this).onClick(reportButton);
    }

    @Override
    public void onBackPressed() {
        endCall();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the pending timer so onFinish cannot call endCall after the activity is
        // destroyed.
        if (countDownTimer != null) countDownTimer.cancel();

    }

    @Override
    public void onResume() {
        super.onResume();
        // After onCreate the camera is already open, so this branch runs only when the screen
        // returns after onPause released it, and it hands the new camera to the existing preview.
        if (camera == null) {
            camera = Camera.open(1);
            camera.setDisplayOrientation(90);
            cameraPreview.setCamera(camera);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the preview, clears the callback and releases the camera, then nulls the field so
        // onResume knows to reopen it.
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
