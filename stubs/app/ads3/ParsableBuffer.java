// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) parsable byte array.
package app.ads3;

public final class ParsableBuffer {
    public final byte[] data;
    public int position;

    public ParsableBuffer(byte[] data) {
        this.data = data;
    }

    public int bytesLeft() {
        // ExoPlayer counts to its limit, not the array length.
        return data.length - position;
    }
}
