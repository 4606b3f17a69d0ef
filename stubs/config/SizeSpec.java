// Stand-in for Google Mobile Ads' internal ad size parcel; the default is the native format's size.
package config;

public final class SizeSpec {
    public final String format;

    public SizeSpec(String format) {
        this.format = format;
    }

    public static SizeSpec defaultSpec() {
        return new SizeSpec("native");
    }
}
