// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) renderer event session: the
// listener it reports to and the player component that owns it.
package app.ads3;

public class ChannelSession {
    public VideoEventListener listener;
    public Object owner;
}
