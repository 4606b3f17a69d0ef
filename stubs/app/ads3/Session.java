// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) audio renderer event session.
package app.ads3;

public class Session {
    public Object owner;
}
