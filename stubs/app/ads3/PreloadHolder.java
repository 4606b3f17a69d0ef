// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) listener of media period queue changes.
package app.ads3;

public class PreloadHolder {
    public SlotHolder slotHolder;
}
