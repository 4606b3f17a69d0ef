// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) decoder state holding frame counters.
package app.ads3;

public class FallbackAdState {
    public FrameCounters counters;

    public FallbackAdState(FrameCounters counters) {
        this.counters = counters;
    }
}
