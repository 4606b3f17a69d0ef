// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) media format, built by FormatBuilder.
package app.ads3;

public final class Format {
    public final String sampleMimeType;
    public final long subsampleOffsetUs;

    public Format(FormatBuilder builder) {
        this.sampleMimeType = builder.sampleMimeType;
        this.subsampleOffsetUs = builder.subsampleOffsetUs;
    }
}
