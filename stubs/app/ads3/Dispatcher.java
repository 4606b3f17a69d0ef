// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) listener set: queue an event, then send.
package app.ads3;

public interface Dispatcher {
    void register(int eventId, ListenerEvent event);

    void dispatch();
}
