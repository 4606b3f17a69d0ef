// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) dropped-frames analytics event.
package events;

import app.ads3.ListenerEvent;
import app.ads3.Packet;
import app.ads3.PlaybackListener;

public final class FrameDropEvent implements ListenerEvent {
    public final Packet packet;
    public final int count;
    public final long elapsedMs;

    public FrameDropEvent(Packet packet, int count, long elapsedMs) {
        this.packet = packet;
        this.count = count;
        this.elapsedMs = elapsedMs;
    }

    @Override
    public void dispatch(Object listener) {
        ((PlaybackListener) listener).onDroppedFrames(packet, count, elapsedMs);
    }
}
