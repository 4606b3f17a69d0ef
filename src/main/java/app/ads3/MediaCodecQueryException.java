/*
 * Checked exception that wraps the cause of a failed media codec query, with a fixed message.
 */
package app.ads3;

public final class MediaCodecQueryException extends Exception {
    public MediaCodecQueryException(Throwable th) {
        super("Failed to query underlying media codecs", th);
    }
}
