// Stand-in for Agora RTC 3.x's IRtcEngineEventHandler: the engine's callbacks the app overrides
// (joined a channel, a remote user joined, a remote user went offline).
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }
}
