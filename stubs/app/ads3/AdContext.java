// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) player: snapshot() is its current
// timeline.
package app.ads3;

public class AdContext {
    public Object timeline;

    public Object snapshot() {
        return timeline;
    }
}
