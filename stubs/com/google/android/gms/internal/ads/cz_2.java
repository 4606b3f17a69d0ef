// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) analytics collector: event times by
// event id (g), the listener set (h) and the media slot state (f, i).
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

import app.ads3.AdContext;
import app.ads3.EventQueue;
import app.ads3.Packet;
import app.ads3.SlotConfig;
import app.ads3.SlotHolder;

public class cz_2 implements SlotHolder {
    public SlotConfig f;
    public AdContext i;
    public final SparseArray<Packet> g = new SparseArray<>();
    public final EventQueue h = new EventQueue();

    /** Event time for the period being read. */
    public Packet F() {
        return new Packet();
    }

    /** Event time for the period being played. */
    public Packet G() {
        return new Packet();
    }
}
