// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) listener event: one call on a listener.
package app.ads3;

public interface ListenerEvent {
    void dispatch(Object listener);
}
