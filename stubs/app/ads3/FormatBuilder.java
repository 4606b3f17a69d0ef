// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) media format builder: sample MIME
// type and subsample offset.
package app.ads3;

public final class FormatBuilder {
    public String sampleMimeType;
    public long subsampleOffsetUs = Long.MAX_VALUE;

    public FormatBuilder() {
    }

    public FormatBuilder(Format format) {
        this.sampleMimeType = format.sampleMimeType;
        this.subsampleOffsetUs = format.subsampleOffsetUs;
    }
}
