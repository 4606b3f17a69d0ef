// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) section payload reader interface.
package app.ads3;

public interface SampleReader {
    void onPrepare(TimeOffsetSource source, TrackOutputFactory extractorOutput, TrackIds idGenerator);

    void writeSample(ParsableBuffer sample);
}
