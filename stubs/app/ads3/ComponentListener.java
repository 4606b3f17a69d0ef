// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) player's component listener; the
// player it belongs to carries the analytics collector.
package app.ads3;

public class ComponentListener implements VideoEventListener {
    public final Player player;

    public ComponentListener(Player player) {
        this.player = player;
    }

    public static class Player {
        public Object analyticsCollector;
    }
}
