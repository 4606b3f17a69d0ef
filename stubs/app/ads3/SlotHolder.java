// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) owner of the media period queue state.
package app.ads3;

public interface SlotHolder {
}
