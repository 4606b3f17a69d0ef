// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) analytics event carrying one value.
package app.ads3;

public final class IndexedEvent implements ListenerEvent {
    public final Packet packet;
    public final int value;

    public IndexedEvent(Packet packet, int value) {
        this.packet = packet;
        this.value = value;
    }

    @Override
    public void dispatch(Object listener) {
        ((PlaybackListener) listener).onIndexedEvent(packet, value);
    }
}
