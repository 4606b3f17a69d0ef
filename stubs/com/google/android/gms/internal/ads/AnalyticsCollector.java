// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) analytics collector: event times by
// event id, the listener set, the media period queue tracker and the player.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

import app.ads3.AdContext;
import app.ads3.EventQueue;
import app.ads3.Packet;
import app.ads3.SlotConfig;
import app.ads3.SlotHolder;

public class AnalyticsCollector implements SlotHolder {
    public SlotConfig mediaPeriodQueueTracker;
    public AdContext player;
    public final SparseArray<Packet> eventTimes = new SparseArray<>();
    public final EventQueue listeners = new EventQueue();

    /** Event time for the period being read. */
    public Packet generateReadingMediaPeriodEventTime() {
        return new Packet();
    }

    /** Event time for the period being played. */
    public Packet generatePlayingMediaPeriodEventTime() {
        return new Packet();
    }
}
