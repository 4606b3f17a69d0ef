/*
 * Pairs a listener list with the window index and media period that events refer to.
 * withMediaPeriod returns a new dispatcher that shares the same CopyOnWriteArrayList, so listeners
 * added through one dispatcher are seen by every dispatcher derived from it.
 */
package app.ads3;

import java.util.concurrent.CopyOnWriteArrayList;

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

public final class EventDispatcher {
    /**
     * Default: a fresh empty list, window 0 and a null media period.
     */
    public EventDispatcher(){
        listeners = new CopyOnWriteArrayList();
        windowIndex = 0;
        mediaPeriodId = null;
    }
    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;
    public final MediaPeriodId mediaPeriodId;

    public EventDispatcher(CopyOnWriteArrayList listeners, int windowIndex, MediaPeriodId mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    public final EventDispatcher withMediaPeriod(int windowIndex, MediaPeriodId mediaPeriodId) {
        return new EventDispatcher(this.listeners, windowIndex, mediaPeriodId);
    }
}
