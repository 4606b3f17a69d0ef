/*
 * Runs a one-to-one Agora video call in the channel named in AppConfig. onCreate wires the report
 * and block controls, starts a RandomMatchTimer, creates the RtcEngine with eventHandler, renders
 * the local camera into myVideoContainer, and joins the channel with the device id as the user
 * account. Engine callbacks are posted to the UI thread: a remote join adds the remote view, and a
 * remote leave ends the call. onBackPressed is the main exit path and is guarded by isCallEnded.
 * It detaches views and shuts the engine down, then either sends a leave request or, while a VPN
 * is active, shows a dialog that holds the exit until the VPN is off. Block and report requests
 * end the call whether they succeed or fail.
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
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltaria.livevideocall7.Activity.ASRateScreenActivity;
import com.eltaria.livevideocall7.Activity.BaseActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import cz.msebera.android.httpclient.Header;

import ads.helper.AdDisplayHelper;
import ads.helper.AdIdRotator;
import ads.helper.AdUtils;

import config.AppConfig;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import app.callreport.AgoraBlockButtonListener;
import app.callreport.AgoraBlockSubmitListener;
import app.callreport.AgoraDialogDismissListener;
import app.callreport.AgoraReportUserListener;
import app.callreport.AgoraToastRunnable;
import app.callreport.RandomMatchTimer;

public class ASAgoraActivity extends BaseActivity {

    public ImageView muteButton, blockButton, reportButton, callEndButton;
    public FrameLayout myVideoContainer;
    public RelativeLayout otherVideoContainer;
    public RelativeLayout connectingView;
    public ImageView reasonIcon1, reasonIcon2, reasonIcon3, reasonIcon4, reasonIcon5, reasonIcon6;
    //default reason is spam : ads, bot
    public String reportReason = "Spam:Ads,Bot";
    public RtcEngine rtcEngine;
    /**
     * Toggled by checkMuteAudioOrNot; starts false, so the first tap mutes.
     */
    public boolean isMuted;
    /**
     * Holds the local camera view with uid 0; cleanupCall sets it to null.
     */
    public VideoCanvas localCanvas;
    /**
     * Stays null until the first remote user joins and is cleared when that user leaves; while it
     * is set, later joins add no second view.
     */
    public VideoCanvas remoteCanvas;
    /**
     * Set once the engine has been shut down by onBackPressed, onDestroy or the VPN dialog; it
     * keeps the leave and destroy calls from running twice.
     */
    public boolean isCallEnded = false;
    /**
     * Cleared when a remote user joins and when the call is being exited.
     */
    public boolean isActive = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_as_agora_call);
        AdDisplayHelper.showExtraNativeAds(this, 150, 1, true);

        AppConfig.isInCall = true;

        callEndButton = findViewById(R.id.IV_CallEnd);

        myVideoContainer = findViewById(R.id.my_video_container);
        otherVideoContainer = findViewById(R.id.other_video_container);
        connectingView = findViewById(R.id.RV_ConnectingView);
        LinearLayout mainView = findViewById(R.id.RL_mainView);

        muteButton = findViewById(R.id.IV_Mute);
        reportButton = findViewById(R.id.IV_Report);
        blockButton = findViewById(R.id.IV_Block);

        reportButton.setOnClickListener(v -> {
            Dialog dialog = new Dialog(ASAgoraActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.report_dialog);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            reasonIcon1 = dialog.findViewById(R.id.IV_R_reason_1);
            reasonIcon2 = dialog.findViewById(R.id.IV_R_reason_2);
            reasonIcon3 = dialog.findViewById(R.id.IV_R_reason_3);
            reasonIcon4 = dialog.findViewById(R.id.IV_R_reason_4);
            reasonIcon5 = dialog.findViewById(R.id.IV_R_reason_5);
            reasonIcon6 = dialog.findViewById(R.id.IV_R_reason_6);


            TextView submitButton = dialog.findViewById(R.id.TV_R_Submit);
            TextView cancelButton = dialog.findViewById(R.id.TV_R_Cancel);
            // Unchecks all six icons and sets reportReason to the empty string, replacing the
            // field's default. A reason exists only after a row is tapped.
            selectReason(this,"", null);


            // Each row stores its own reason string and checks only its own icon.
            dialog.findViewById(R.id.RL_R_reason_1).setOnClickListener(v1 -> selectReason(this,"Nudity:raunchy", reasonIcon1));
            dialog.findViewById(R.id.RL_R_reason_2).setOnClickListener(v1 -> selectReason(this,"Romantic:Sexual", reasonIcon2));
            dialog.findViewById(R.id.RL_R_reason_3).setOnClickListener(v1 -> selectReason(this,"Spam:Ads,Bot", reasonIcon3));
            dialog.findViewById(R.id.RL_R_reason_4).setOnClickListener(v1 -> selectReason(this,"hateful:2 level:1", reasonIcon4));
            dialog.findViewById(R.id.RL_R_reason_5).setOnClickListener(v1 -> selectReason(this,"Hateful:Harmf:3", reasonIcon5));
            dialog.findViewById(R.id.RL_R_reason_6).setOnClickListener(v1 -> selectReason(this,"Spammer:bot:4", reasonIcon6));

            // Submitting is handled by AgoraReportUserListener, which receives the dialog along
            // with this activity.
            submitButton.setOnClickListener(new AgoraReportUserListener(this, dialog));

            cancelButton.setOnClickListener(v1 -> dialog.dismiss());
            dialog.show();
        });


        blockButton.setOnClickListener(new AgoraBlockButtonListener(this));


        AppConfig.isInCall = true;
        // The timer starts before the engine is created, so it is running even if creation fails
        // below.
        new RandomMatchTimer(this, 10000,9999).start();

        // These call parameters are read from AppConfig and must be set before this activity
        // starts.
        String appId = AppConfig.appId;
        String token = AppConfig.token;
        String channelName = AppConfig.channelName;


        try{
            // If creation fails, rtcEngine stays null: the call ends at once and setup stops.
            rtcEngine = RtcEngine.create(getBaseContext(), appId, eventHandler);
        }catch (Exception e)
        {
            // onBackPressed runs cleanupCall, which skips leaveChannel when rtcEngine is null. The
            // return is required because every line below uses rtcEngine.
            onBackPressed();
            runOnUiThread(new AgoraToastRunnable(ASAgoraActivity.this,"oops, something went wrong"));
            return;
        }
        // Video must be enabled before the encoder configuration and the video canvases are set
        // up.
        rtcEngine.enableVideo();

        // Sends 640x360 video at 15 frames per second with the standard bitrate, locked to
        // portrait.
        rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
        ));

        SurfaceView localSurfaceView = RtcEngine.CreateRendererView(getBaseContext());
        // The media overlay flag draws the local surface above the remote surface where the two
        // containers overlap.
        localSurfaceView.setZOrderMediaOverlay(true);
        myVideoContainer.addView(localSurfaceView);
        // Uid 0 in a VideoCanvas refers to the local user.
        localCanvas = new VideoCanvas(localSurfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 0);
        rtcEngine.setupLocalVideo(localCanvas);

        // The device id serves as the user account string; the join-success callback does no work.
        rtcEngine.joinChannelWithUserAccount(token, channelName, AdUtils.getAndroidId(this));
    }

    /**
     * Moves a canvas's view to the other container and flips its overlay flag, so the surface in
     * myVideoContainer is always drawn on top. For a null canvas or a view with no parent,
     * detachCanvas returns null and nothing moves. A view whose parent is neither container is
     * removed and not re-added.
     */
    public final void swapVideoViews(VideoCanvas canvas) {
        ViewGroup parentView = detachCanvas(canvas);
        if (parentView == myVideoContainer) {
            if (canvas.view instanceof SurfaceView) {
                ((SurfaceView) canvas.view).setZOrderMediaOverlay(false);
            }
            otherVideoContainer.addView(canvas.view);
        } else if (parentView == otherVideoContainer) {
            if (canvas.view instanceof SurfaceView) {
                ((SurfaceView) canvas.view).setZOrderMediaOverlay(true);
            }
            myVideoContainer.addView(canvas.view);
        }
    }

    /**
     * The engine calls these methods off the UI thread, so each view change is posted with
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
                    isActive = false;
                    setupRemoteVideo(uid);
                }
            });
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Order: the connecting view is shown, the remote view is detached, then the
                    // call exit starts.
                    connectingView.setVisibility(View.VISIBLE);
                    onRemoteUserLeft(uid);
                    onBackPressed();
                }
            });
        }
    };


    /**
     * Puts the remote view into whichever container does not hold the local view. Normally the
     * local view is in myVideoContainer, so the remote view goes into otherVideoContainer without
     * the overlay flag. After a swap it goes into myVideoContainer with the overlay. The
     * connecting view is hidden even when a remote canvas already exists and the method returns
     * early.
     */
    private void setupRemoteVideo(int uid)
    {
        connectingView.setVisibility(View.GONE);

        ViewGroup parent = otherVideoContainer;
        // indexOfChild returns -1 when the local view is not a child of this container.
        if (parent.indexOfChild(localCanvas.view) > -1) {
            parent = myVideoContainer;
        }
        if (remoteCanvas != null) return;

        SurfaceView surfaceView = RtcEngine.CreateRendererView(getBaseContext());
        surfaceView.setZOrderMediaOverlay(parent == myVideoContainer);
        parent.addView(surfaceView);
        remoteCanvas = new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid);
        rtcEngine.setupRemoteVideo(remoteCanvas);
    }

    /**
     * Only the user whose view is shown is detached; a leave from any other uid changes nothing.
     */
    private void onRemoteUserLeft(int uid) {
        if (remoteCanvas != null && remoteCanvas.uid == uid) {
            detachCanvas(remoteCanvas);
            remoteCanvas = null;
        }
    }

    /**
     * Returns the container the view was removed from, or null if the canvas is null or its view
     * has no parent; swapVideoViews relies on this value to choose the target container.
     */
    public final ViewGroup detachCanvas(VideoCanvas canvas) {
        if (canvas != null) {
            View view = canvas.view;
            ViewParent parent = view.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(view);
                return (ViewGroup) parent;
            }
        }
        return null;
    }

    //  to stop audio capture
    public void checkMuteAudioOrNot(View view) {
        // The flag flips first, so the engine state and the icon both follow the new value.
        isMuted = !isMuted;
        rtcEngine.muteLocalAudioStream(isMuted);
        muteButton.setImageResource(isMuted ? R.drawable.ic_call_microphone_mute : R.drawable.ic_microphone);
    }

    // switches between front and back camera
    public void checkSwitchCameraOrNot(View view) {
        rtcEngine.switchCamera();
    }



    /**
     * If onBackPressed already shut the engine down, including after a failed engine creation,
     * isCallEnded is true and this skips the engine calls.
     */
    @Override
    public void onDestroy() {
        isActive = false;
        if (!isCallEnded) {
            isCallEnded = true;
            rtcEngine.leaveChannel();
            RtcEngine.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        isActive = false;
        // Cleanup runs once; with a VPN active, the VPN dialog then finishes the exit once the VPN
        // is off.
        if (!isCallEnded) {
            cleanupCall();
            // The flag is set right after cleanup; a later back press or onDestroy then does no
            // more cleanup.
            isCallEnded = true;
            // With a VPN active, this step is left to the disconnect dialog opened by cleanupCall.
            // Otherwise AdIdRotator.nextIndexF() decides: 0 opens the rate screen after the ad,
            // and any other value passes a null intent.
            if(!AdUtils.isVpnActive()) {
                if(AdIdRotator.nextIndexF()==0) {
                    AdDisplayHelper.showAdThenLaunchIntentAlt(this, new Intent(this, ASRateScreenActivity.class), true);
                }else {
                    AdDisplayHelper.showAdThenLaunchIntentAlt(this,null, true);
                }
            }
        }
    }

    public void onEndCallClick(View view) {
        onBackPressed();
    }

    /**
     * Swapping both canvases makes them trade containers. For example, local in myVideoContainer
     * and remote in otherVideoContainer end up reversed, with the overlay now on the remote
     * surface. Before a remote user joins, only the local view moves.
     */
    public void onContainerClick(View view) {
        swapVideoViews(localCanvas);
        swapVideoViews(remoteCanvas);
    }

    //*********************      API METHODS     **************************//
    public void blockUser(String reason) {
        RequestParams params = new RequestParams();
        params.put("method", "block");
        params.put("unique_id", AdUtils.getAndroidId(ASAgoraActivity.this));
        params.put("channel", AppConfig.channelName);
        params.put("reason", reason);
        httpClient.post(AppConfig.apiUrl, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                showToast("User Blocked Successfully");
                onBackPressed();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                onBackPressed();

            }
        });
    }

    /**
     * Same request shape as blockUser with method "report"; the call ends whatever the response.
     */
    public void reportUser(String reason) {
        RequestParams params = new RequestParams();
        params.put("method", "report");
        params.put("unique_id", AdUtils.getAndroidId(ASAgoraActivity.this));
        params.put("channel", AppConfig.channelName);
        params.put("reason", reason);
        httpClient.post(AppConfig.apiUrl, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                showToast("User Reported Successfully");
                onBackPressed();
            }
            @Override
            public void onFailure(final int statusCode, final Header[] headers, final byte[] errorResponse, final Throwable e) {
                onBackPressed();
            }
        });
    }

    //*********************      API METHODS     **************************//

    public static void showBlockConfirmDialog(ASAgoraActivity activity) {
        // Both buttons are handled by listener classes that receive the activity and the dialog.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.block_user_conform_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView cancelButton = dialog.findViewById(R.id.TV_Cancel);
        TextView okButton = dialog.findViewById(R.id.TV_Ok);

        cancelButton.setOnClickListener(new AgoraDialogDismissListener(activity, dialog));

        okButton.setOnClickListener(new AgoraBlockSubmitListener(activity, dialog));
        dialog.show();
    }

    /**
     * Precondition: the six reasonIcon fields must already point at the report dialog's views, as
     * the report button sets them just before calling this. All icons are reset first, so at most
     * one stays checked.
     */
    public static void selectReason(ASAgoraActivity activity, String reason, ImageView selectedView) {
        activity.reasonIcon1.setImageResource(R.drawable.ic_unselect);
        activity.reasonIcon2.setImageResource(R.drawable.ic_unselect);
        activity.reasonIcon3.setImageResource(R.drawable.ic_unselect);
        activity.reasonIcon4.setImageResource(R.drawable.ic_unselect);
        activity.reasonIcon5.setImageResource(R.drawable.ic_unselect);
        activity.reasonIcon6.setImageResource(R.drawable.ic_unselect);

        // Set the selected ImageView with the checked icon
        if (selectedView != null) {
            selectedView.setImageResource(R.drawable.ic_select);
        }

        activity.reportReason = reason;
    }

    /**
     * Views are detached before the engine is destroyed, and leaveChannel runs only when an engine
     * exists. A VPN check then picks the disconnect dialog in mode 2 or an immediate leave
     * request.
     */
    public final void cleanupCall() {
        detachCanvas(localCanvas);
        localCanvas = null;
        detachCanvas(remoteCanvas);
        remoteCanvas = null;
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }
        RtcEngine.destroy();
        connectingView.setVisibility(View.VISIBLE);
        if (AdUtils.isVpnActive()) {
            showDisconnectDialog(2);
        } else {
            sendLeaveRequest();
        }
    }



    /**
     * Tells the server with a GET that this channel was left; the response is ignored either way.
     */
    public final void sendLeaveRequest() {
        RequestParams params = new RequestParams();
        params.put("channel", AppConfig.channelName);
        params.put("method", "leave");
        httpClient.get(AppConfig.apiUrl, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }
    /**
     * Mode 1 blocks the user with an empty reason, mode 3 reports with the current reportReason,
     * and any other value, such as the 2 passed by cleanupCall, sends the leave request and
     * navigates on. The dialog cannot be cancelled, so its one button is the only way out.
     */
    public final void showDisconnectDialog(final int mode) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.vpn_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView disconnect_vpn = dialog.findViewById(R.id.TV_Disconnect);
        disconnect_vpn.setOnClickListener(v -> {
            if (AdUtils.isVpnActive()) {
                // While the VPN is still on, the button opens the system VPN settings and keeps
                // the dialog open; the user has to tap again once the VPN is off.
                Intent intent = new Intent("android.net.vpn.SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                dialog.dismiss();
                if (mode == 1) {
                    blockUser("");
                } else if (mode == 3) {
                    reportUser(reportReason);
                } else {
                    sendLeaveRequest();

                    // Same choice as in onBackPressed: index 0 opens the rate screen after the ad,
                    // and any other value passes a null intent.
                    if(AdIdRotator.nextIndexF()==0) {
                        AdDisplayHelper.showAdThenLaunchIntentAlt(ASAgoraActivity.this, new Intent(ASAgoraActivity.this, ASRateScreenActivity.class), true);
                    }else {
                        AdDisplayHelper.showAdThenLaunchIntentAlt(ASAgoraActivity.this,null, true);
                    }
                    isCallEnded = true;
                }
            }

        });
    }

}
