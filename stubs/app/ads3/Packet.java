// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) analytics event time.
package app.ads3;

import android.os.SystemClock;

public final class Packet {
    public final long realtimeMs;

    public Packet() {
        this.realtimeMs = SystemClock.elapsedRealtime();
    }
}
