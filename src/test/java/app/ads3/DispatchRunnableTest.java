/*
 * Checks DispatchRunnable's two uses. With a ChannelSession it forwards a dropped-frame count, or
 * a fixed indexed event, through the session's ComponentListener to the AnalyticsCollector, which
 * records each event id in eventTimes and calls its listeners. With a FallbackAdState it adds the
 * count to the DecoderCounters.
 */
package app.ads3;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.ads.AnalyticsCollector;
import com.google.android.gms.internal.ads.DecoderCounters;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    @Test
    public void droppedFramesAndTheFixedEventReachTheAnalyticsListeners() {
        AnalyticsCollector collector = new AnalyticsCollector();
        List<String> seen = new ArrayList<>();
        collector.listeners.listeners.add(new PlaybackListener() {
            @Override public void onFormatChanged(Packet p, Format f, ReuseEvaluation e) { }
            @Override public void onDroppedFrames(Packet p, int count, long elapsedMs) { seen.add("dropped " + count + " in " + elapsedMs); }
            @Override public void onIndexedEvent(Packet p, int value) { seen.add("event " + value); }
        });
        ComponentListener.Player player = new ComponentListener.Player();
        player.analyticsCollector = collector;
        ChannelSession session = new ChannelSession();
        // The listener reaches the collector through the player, so the runnables need only the
        // session.
        session.listener = new ComponentListener(player);

        // The (int, long) form reports 12 dropped frames over 340 ms.
        new DispatchRunnable(session, 12, 340L).run();
        // The (long, int) form fires the indexed event, which the listener sees with value 1.
        new DispatchRunnable(session, 0L, 0).run();

        assertEquals(asList("dropped 12 in 340", "event 1"), seen);
        // The collector records the two events under ids 1018 and 1021, in dispatch order.
        assertEquals(asList(1018, 1021), asList(collector.eventTimes.keyAt(0), collector.eventTimes.keyAt(1)));
    }

    @Test
    public void fallbackStateCountsFrames() {
        DecoderCounters counters = new DecoderCounters();
        FallbackAdState state = new FallbackAdState(counters);
        new DispatchRunnable(state, 3, 0L).run();
        new DispatchRunnable(state, 4, 0L).run();
        // Counts add up across runs: 3 + 4 = 7.
        assertEquals(7, counters.frameCount);
    }
}
