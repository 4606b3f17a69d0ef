// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) timestamp adjuster: the first sample
// time, the offset once known, and the last adjusted sample time (unset until a sample is seen).
package app.ads3;

public class TimeOffsetSource {
    public static final long TIME_UNSET = -9223372036854775807L;

    public final long firstSampleTimestampUs;
    public long timestampOffsetUs;
    public long lastSampleTimeUs = TIME_UNSET;

    public TimeOffsetSource(long firstSampleTimestampUs, long timestampOffsetUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
        this.timestampOffsetUs = timestampOffsetUs;
    }

    public long firstSampleTimeUs() {
        return firstSampleTimestampUs;
    }

    public synchronized long currentOffsetUs() {
        return timestampOffsetUs;
    }
}
