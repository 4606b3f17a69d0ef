// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) decoder counters; frameCount counts frames.
package com.google.android.gms.internal.ads;

import app.ads3.FrameCounters;

public class DecoderCounters implements FrameCounters {
    public int frameCount;
}
