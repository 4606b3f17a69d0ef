/*
 * Runs a one-to-one video call over the Agora RTC engine. onCreate creates the engine, puts the
 * local preview in the small container and joins the channel; the event handler adds a remote view
 * when a peer joins and ends the call when a peer leaves. Tapping the containers swaps the two
 * views, and the buttons mute, switch camera, report or block. onBackPressed, reached from the
 * end-call button, a departing peer or a failed engine start, tears the call down once, guarded by
 * callEnded, then shows an ad. onDestroy releases the engine itself only when that teardown never
 * ran.
 */
package com.eltaria.livevideocall7.Activity.ASVideoCallModule;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltaria.livevideocall7.Activity.ASRateScreenActivity;
import com.eltaria.livevideocall7.Activity.BaseActivity;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import ads.helper.AdDisplayHelper;
import ads.helper.AdUtils;
import ads.helper.AdIdRotator;

import app.callreport.OtherBlockButtonClick;
import app.callreport.OtherBlockSubmitClick;
import app.callreport.OtherDialogDismissClick;
import app.callreport.OtherRandomMatchTimer;
import app.callreport.OtherReportDialogOpener;
import app.callreport.ToastRunnable;

import config.AppConfig;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class ASAgoraOtherActivity extends BaseActivity {
    public ImageView muteButton, reportButton, blockButton;
    public VideoCanvas localCanvas;
    public VideoCanvas remoteCanvas;
    public RtcEngine rtcEngine;
    public ImageView endCallButton;
    public FrameLayout myVideoContainer;
    public RelativeLayout otherVideoContainer, connectingView;
    public boolean muted;
    /**
     * Set once the call has been torn down, so later back presses do nothing and onDestroy does
     * not release the engine a second time.
     */
    public boolean callEnded = false;
    /**
     * Starts true and is cleared when a peer joins, on back press and on destroy.
     */
    public boolean waitingForPeer = true;
    /**
     * Engine callbacks are not made on the UI thread, so each one posts its view changes through
     * runOnUiThread.
     */
    public final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onUserJoined(final int uid, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    connectingView.setVisibility(View.GONE);
                    ViewGroup parent;
                    // The remote view goes into whichever container the local view is not in
                    if (otherVideoContainer.indexOfChild(localCanvas.view) > -1) {
                        parent = myVideoContainer;
                    } else {
                        parent = otherVideoContainer;
                    }
                    // Only the first peer to join gets a view; a later join with another uid is
                    // ignored while remoteCanvas is set.
                    if (remoteCanvas == null) {
                        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
                        // A surface placed in the small container must draw over the full-size
                        // surface, so it gets the media-overlay z-order.
                        surface.setZOrderMediaOverlay(parent == myVideoContainer);
                        parent.addView(surface);
                        remoteCanvas = new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid);
                        rtcEngine.setupRemoteVideo(remoteCanvas);
                    }
                    waitingForPeer = false; // stop waiting once connected
                }
            });
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    connectingView.setVisibility(View.VISIBLE);
                    // The canvas is cleared only when the departing uid is the one being shown,
                    // but the call ends whichever peer left.
                    if (remoteCanvas != null) {
                        if (remoteCanvas.uid == uid) {
                            detachCanvas(remoteCanvas);
                            remoteCanvas = null;
                        }
                    }
                    onBackPressed();
                }
            });
        }
    };

    public ImageView optionIcon1, optionIcon2, optionIcon3,
            optionIcon4, optionIcon5, optionIcon6;

    /**
     * Default reason, kept until selectOption records another.
     */
    public String selectedReason = "Spam:Ads,Bot";

    /**
     * All six icons are reset before one is marked, so at most one shows as selected; a null icon
     * leaves all unselected but the reason is still stored.
     */
    public static void selectOption(ASAgoraOtherActivity activity, String reason, ImageView selectedIcon) {
        // Reset all icons
        activity.optionIcon1.setImageResource(R.drawable.ic_unselect);
        activity.optionIcon2.setImageResource(R.drawable.ic_unselect);
        activity.optionIcon3.setImageResource(R.drawable.ic_unselect);
        activity.optionIcon4.setImageResource(R.drawable.ic_unselect);
        activity.optionIcon5.setImageResource(R.drawable.ic_unselect);
        activity.optionIcon6.setImageResource(R.drawable.ic_unselect);

        // Highlight selected
        if (selectedIcon != null) {
            selectedIcon.setImageResource(R.drawable.ic_select);
        }

        activity.selectedReason = reason;
    }

    /**
     * Both buttons' listeners receive the dialog so they can act on it after a choice.
     */
    public static void showBlockDialog(ASAgoraOtherActivity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.block_user_conform_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView okButton = dialog.findViewById(R.id.TV_Ok);
        TextView cancelButton = dialog.findViewById(R.id.TV_Cancel);

        cancelButton.setOnClickListener(new OtherDialogDismissClick(activity, dialog));
        okButton.setOnClickListener(new OtherBlockSubmitClick(activity, dialog));

        dialog.show();
    }


    /**
     * Views are removed before the engine is destroyed; the connecting overlay is shown again
     * because the screen stays up while the ad runs.
     */
    public final void leaveCall() {
        detachCanvas(localCanvas);
        localCanvas = null;
        detachCanvas(remoteCanvas);
        remoteCanvas = null;
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }
        RtcEngine.destroy();
        connectingView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the container the view was removed from, or null when the canvas is null or not
     * attached; swapCanvas uses this to pick the destination.
     */
    public final ViewGroup detachCanvas(VideoCanvas canvas) {
        if (canvas != null) {
            ViewParent parent = canvas.view.getParent();
            if (parent != null) {
                ViewGroup container = (ViewGroup) parent;
                container.removeView(canvas.view);
                return container;
            }
        }
        return null;
    }

    /**
     * For example, the local view in myVideoContainer moves to otherVideoContainer and loses the
     * overlay z-order so it renders behind. A null canvas or an unattached view falls through both
     * branches and nothing moves.
     */
    public final void swapCanvas(VideoCanvas canvas) {
        ViewGroup previous = detachCanvas(canvas);
        if (previous == myVideoContainer) {
            if (canvas.view instanceof SurfaceView) {
                ((SurfaceView) canvas.view).setZOrderMediaOverlay(false);
            }
            otherVideoContainer.addView(canvas.view);
        } else if (previous == otherVideoContainer) {
            if (canvas.view instanceof SurfaceView) {
                ((SurfaceView) canvas.view).setZOrderMediaOverlay(true);
            }
            myVideoContainer.addView(canvas.view);
        }
    }

    public void checkMuteAudioOrNot(View view) {
        // Each tap flips the state, sends it to the engine, and shows the matching icon.
        muted = !muted;
        rtcEngine.muteLocalAudioStream(muted);
        int res = muted ? R.drawable.ic_call_microphone_mute : R.drawable.ic_microphone;
        muteButton.setImageResource(res);
    }

    public void checkSwitchCameraOrNot(View view) {
        rtcEngine.switchCamera();
    }

    @Override
    public void onBackPressed() {
        waitingForPeer = false; // cancel waiting
        if (!callEnded) {
            leaveCall();
            // When the rotator returns 0 the rating screen opens after the ad; otherwise the ad is
            // shown with no follow-up activity.
            if (AdIdRotator.nextIndexF() == 0) {
                AdDisplayHelper.showAdThenLaunchIntentAlt(ASAgoraOtherActivity.this, new Intent(ASAgoraOtherActivity.this, ASRateScreenActivity.class), true);
            } else {
                AdDisplayHelper.showAdThenLaunchIntentAlt(ASAgoraOtherActivity.this, null, true);
            }
            // Set only after teardown and the ad request, so a second back press skips both.
            callEnded = true;
        }
    }

    /**
     * Swapping both canvases exchanges their places. Before a peer joins only the local view
     * moves, into the large container, and onUserJoined then places the remote view in the small
     * one.
     */
    public void onContainerClick(View view) {
        swapCanvas(localCanvas);
        swapCanvas(remoteCanvas);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_as_agora_call);
        AdDisplayHelper.showExtraNativeAds(ASAgoraOtherActivity.this, 150, 1, true);
        AppConfig.isInCall = true;
        endCallButton = findViewById(R.id.IV_CallEnd);
        myVideoContainer = findViewById(R.id.my_video_container);
        otherVideoContainer = findViewById(R.id.other_video_container);
        connectingView = findViewById(R.id.RV_ConnectingView);

        muteButton = findViewById(R.id.IV_Mute);
        reportButton = findViewById(R.id.IV_Report);
        blockButton = findViewById(R.id.IV_Block);
        LinearLayout mainView = findViewById(R.id.RL_mainView);

        reportButton.setOnClickListener(new OtherReportDialogOpener(ASAgoraOtherActivity.this));

        blockButton.setOnClickListener(new OtherBlockButtonClick(ASAgoraOtherActivity.this));

        AppConfig.isInCall = true;

        new OtherRandomMatchTimer(ASAgoraOtherActivity.this, 10000L, 9999L).start();

        try {
            // If creation throws, onBackPressed still runs leaveCall, which tolerates the null
            // engine and sets callEnded, so onDestroy later skips the release; the return keeps
            // the engine calls below from running.
            rtcEngine = RtcEngine.create(getBaseContext(), AppConfig.appId, eventHandler);
        } catch (Exception e) {
            onBackPressed();
            runOnUiThread(new ToastRunnable(ASAgoraOtherActivity.this, "oops, something went wrong"));
            return;
        }
        // Video must be enabled before the encoder and local view are set up; frames are encoded
        // at 640x360, 15 fps, with portrait orientation fixed.
        rtcEngine.enableVideo();
        rtcEngine
                .setVideoEncoderConfiguration(
                        new VideoEncoderConfiguration(
                                VideoEncoderConfiguration.VD_640x360,
                                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                                VideoEncoderConfiguration.STANDARD_BITRATE,
                                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
                        )
                );

        SurfaceView renderView = RtcEngine.CreateRendererView(getBaseContext());
        renderView.setZOrderMediaOverlay(true);
        myVideoContainer.addView(renderView);
        // Uid 0 marks the local user's canvas.
        localCanvas = new VideoCanvas(renderView, VideoCanvas.RENDER_MODE_HIDDEN, 0);
        rtcEngine.setupLocalVideo(localCanvas);
        // The device's Android ID is the user account in the channel; token and channel name come
        // from AppConfig.
        rtcEngine
                .joinChannelWithUserAccount(
                        AppConfig.token,
                        AppConfig.channelName,
                        AdUtils.getAndroidId(ASAgoraOtherActivity.this)
                );
    }

    @Override
    public void onDestroy() {
        waitingForPeer = false; // cancel waiting
        // Runs only when the activity is destroyed without the back-press teardown, such as by the
        // system, and releases the engine directly.
        if (!callEnded) {
            rtcEngine.leaveChannel();
            RtcEngine.destroy();
        }
        super.onDestroy();
    }

    /**
     * The end-call button shares the back-press path, so it too ends the call once and shows the
     * ad.
     */
    public void onEndCallClick(View view) {
        onBackPressed();
    }
}
