/*
 * Runnable carrying one deferred action, chosen by which constructor built it and stored in kind.
 * Kind 0 sends a dropped-video-frames event carrying index and timestamp to the analytics
 * collector behind the channel's listener. Kind 1 sends a video frame processing offset event
 * built with a fixed value of 1. Kind 2 adds index to the fallback state's frame count. Both
 * analytics cases record the event time in collector.eventTimes before queuing the event and
 * flushing the listener queue.
 */
package app.ads3;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.gms.internal.ads.AnalyticsCollector;
import com.google.android.gms.internal.ads.DecoderCounters;

import events.FrameDropEvent;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object source;
    public final int index;
    public final long timestamp;

    /**
     * Kind 2: only index is used in run(); timestamp is stored but not read.
     */
    public DispatchRunnable(FallbackAdState state, int index, long timestamp){
        this.index = index;
        this.timestamp = timestamp;
        this.source = state;
        kind = 2;
    }

    @Override
    public final void run() {
        // kind never changes after construction, so each instance always takes the same branch.
        switch(kind){
            case 0: {
                ChannelSession channel = (ChannelSession) source;
                int index = this.index;
                long timestamp = this.timestamp;
                VideoEventListener listener = channel.listener;
                AnalyticsCollector collector = (AnalyticsCollector) ((ComponentListener) listener).player.analyticsCollector;
                Packet packet = collector.generateReadingMediaPeriodEventTime();
                FrameDropEvent event = new FrameDropEvent(packet, index, timestamp);
                // The event time is stored under the event key before the event is queued; flush()
                // then delivers what was queued.
                collector.eventTimes.put(AnalyticsListener.EVENT_DROPPED_VIDEO_FRAMES, packet);
                EventQueue queue = collector.listeners;
                queue.enqueue(AnalyticsListener.EVENT_DROPPED_VIDEO_FRAMES, event);
                queue.flush();
                return;
            }
            case 1: {
                VideoEventListener listener = ((ChannelSession) this.source).listener;
                AnalyticsCollector collector = (AnalyticsCollector) ((ComponentListener) listener).player.analyticsCollector;
                Packet packet = collector.generateReadingMediaPeriodEventTime();
                // index and timestamp are not used in this branch.
                IndexedEvent event = new IndexedEvent(packet, 1);
                collector.eventTimes.put(AnalyticsListener.EVENT_VIDEO_FRAME_PROCESSING_OFFSET, packet);
                EventQueue queue = collector.listeners;
                queue.enqueue(AnalyticsListener.EVENT_VIDEO_FRAME_PROCESSING_OFFSET, event);
                queue.flush();
                return;
            }
            // Reached by kind 2, the only other value any constructor sets.
            default: {
                FrameCounters counters = ((FallbackAdState) this.source).counters;
                int count = this.index;
                ((DecoderCounters) counters).frameCount += count;
                return;
            }
        }
    }

    /**
     * Both ChannelSession constructors take the same values. Parameter order alone picks the kind:
     * (int, long) gives kind 0.
     */
    public DispatchRunnable(ChannelSession source, int index, long timestamp){
        this.index = index;
        this.timestamp = timestamp;
        this.source = source;
        kind = 0;
    }
    /**
     * (long, int) order gives kind 1.
     */
    public DispatchRunnable(ChannelSession channel, long timestamp, int index){
        this.timestamp = timestamp;
        this.index = index;
        this.source = channel;
        kind = 1;
    }
}
