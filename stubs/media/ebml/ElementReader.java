// Stand-in for ExoPlayer's mkv EbmlReader interface, which the library keeps package-private; the
// copied EbmlReader calls none of its members.
package media.ebml;

public interface ElementReader {
}
