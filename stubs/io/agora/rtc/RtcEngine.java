// Stand-in for Agora RTC 3.x's RtcEngine: no media is sent. Engines of this process that join the
// same channel are told of each other (onUserJoined / onUserOffline), joining reports
// onJoinChannelSuccess, and every callback is posted on the main looper. Renderer views are plain
// SurfaceViews. leaveChannel and destroy may be called again after they ran.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtcEngine {

    /** Agora's error codes for a bad argument and for joining while already in a channel. */
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;

    /** The engines of this process that are not destroyed. */
    private static final List<RtcEngine> engines = new ArrayList<>();
    /** Each user account keeps one uid, as Agora maps accounts to uids. */
    private static final Map<String, Integer> uids = new HashMap<>();

    public final Context context;
    public final String appId;
    public final IRtcEngineEventHandler handler;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public boolean videoEnabled;
    public boolean localAudioMuted;
    public boolean frontCamera = true;
    public VideoEncoderConfiguration encoderConfiguration;
    public VideoCanvas localCanvas;
    public final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();
    /** The joined channel, or null. */
    public String channel;
    public String token;
    public int uid;

    private RtcEngine(Context context, String appId, IRtcEngineEventHandler handler) {
        this.context = context;
        this.appId = appId;
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new Exception("Failed to initialize the RTC engine: no context or app id");
        }
        RtcEngine engine = new RtcEngine(context, appId, handler);
        synchronized (RtcEngine.class) {
            engines.add(engine);
        }
        return engine;
    }

    /** Leaves and releases the engines of this process (a real process holds just one). */
    public static void destroy() {
        List<RtcEngine> all;
        synchronized (RtcEngine.class) {
            all = new ArrayList<>(engines);
        }
        for (RtcEngine engine : all) {
            engine.leaveChannel();
        }
        synchronized (RtcEngine.class) {
            engines.removeAll(all);
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        encoderConfiguration = configuration;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        remoteCanvases.put(canvas.uid, canvas);
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    public int joinChannelWithUserAccount(String token, String channelName, String userAccount) {
        if (channelName == null || channelName.isEmpty() || userAccount == null) {
            return ERR_INVALID_ARGUMENT;
        }
        List<RtcEngine> others = new ArrayList<>();
        synchronized (RtcEngine.class) {
            if (channel != null || !engines.contains(this)) {
                return ERR_JOIN_CHANNEL_REJECTED;
            }
            Integer known = uids.get(userAccount);
            if (known == null) {
                // Uids count up from 1 in order of first join, unlike Agora, whose servers assign
                // them.
                known = uids.size() + 1;
                uids.put(userAccount, known);
            }
            this.uid = known;
            // The token is kept but never validated, unlike Agora, which checks it when the
            // project uses an app certificate.
            this.token = token;
            this.channel = channelName;
            for (RtcEngine engine : engines) {
                if (engine != this && channelName.equals(engine.channel)) {
                    others.add(engine);
                }
            }
        }
        final String joined = channelName;
        final int myUid = uid;
        mainHandler.post(() -> handler.onJoinChannelSuccess(joined, myUid, 0));
        for (RtcEngine other : others) {
            final int otherUid = other.uid;
            mainHandler.post(() -> handler.onUserJoined(otherUid, 0));
            other.mainHandler.post(() -> other.handler.onUserJoined(myUid, 0));
        }
        return 0;
    }

    /** The others in the channel get onUserOffline with reason 0 (the user quit). */
    public int leaveChannel() {
        List<RtcEngine> others = new ArrayList<>();
        synchronized (RtcEngine.class) {
            if (channel == null) {
                return 0;
            }
            for (RtcEngine engine : engines) {
                if (engine != this && channel.equals(engine.channel)) {
                    others.add(engine);
                }
            }
            // The leaving engine's own handler gets no onLeaveChannel, which Agora's engine does
            // send.
            channel = null;
            remoteCanvases.clear();
        }
        final int myUid = uid;
        for (RtcEngine other : others) {
            other.mainHandler.post(() -> other.handler.onUserOffline(myUid, 0));
        }
        return 0;
    }
}
