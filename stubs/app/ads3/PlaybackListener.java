// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) analytics listener.
package app.ads3;

public interface PlaybackListener {
    void onFormatChanged(Packet packet, Format format, ReuseEvaluation evaluation);

    default void onDroppedFrames(Packet packet, int count, long elapsedMs) {
    }

    default void onIndexedEvent(Packet packet, int value) {
    }
}
