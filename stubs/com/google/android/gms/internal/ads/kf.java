// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) decoder counters; q counts frames.
package com.google.android.gms.internal.ads;

import app.ads3.FrameCounters;

public class kf implements FrameCounters {
    public int q;
}
