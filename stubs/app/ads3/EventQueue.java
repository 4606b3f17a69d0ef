// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) listener set: queued events go to
// every listener when flushed.
package app.ads3;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventQueue implements Dispatcher {
    public final List<Object> listeners = new CopyOnWriteArrayList<>();
    private final ArrayDeque<ListenerEvent> queued = new ArrayDeque<>();

    /**
     * Drops eventId, which ExoPlayer's ListenerSet records per listener.
     */
    public void enqueue(int eventId, ListenerEvent event) {
        queued.add(event);
    }

    public void flush() {
        while (!queued.isEmpty()) {
            ListenerEvent event = queued.poll();
            for (Object listener : listeners) {
                event.dispatch(listener);
            }
        }
    }

    @Override
    public void register(int eventId, ListenerEvent event) {
        enqueue(eventId, event);
    }

    @Override
    public void dispatch() {
        flush();
    }
}
