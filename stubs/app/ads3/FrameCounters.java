// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) decoder counters type.
package app.ads3;

public interface FrameCounters {
}
