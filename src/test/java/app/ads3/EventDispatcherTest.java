/*
 * Checks that withMediaPeriod returns a dispatcher with the given window index and period id that
 * shares the base dispatcher's listener list.
 */
package app.ads3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.Collections;

import org.junit.Test;

public class EventDispatcherTest {
    @Test
    public void dispatcherForAPeriodSharesTheListeners() {
        EventDispatcher base = new EventDispatcher();
        MediaSource.MediaPeriodId period = new MediaSource.MediaPeriodId(new Object());
        EventDispatcher forPeriod = base.withMediaPeriod(3, period);
        // The listener is added through the derived dispatcher.
        forPeriod.listeners.add("listener");
        assertEquals(3, forPeriod.windowIndex);
        assertSame(period, forPeriod.mediaPeriodId);
        // The base dispatcher sees it too, so both hold the same list rather than a copy.
        assertEquals(Collections.singletonList("listener"), base.listeners);
    }
}
