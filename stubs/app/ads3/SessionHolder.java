// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) player component owning a session;
// adComponent carries its analytics collector.
package app.ads3;

public class SessionHolder {
    public Component adComponent;

    public static class Component {
        public Object analyticsCollector;
    }
}
