// Stand-in for Google Mobile Ads' internal app settings: the settings json and when it was fetched.
package app.ads3;

public final class AppSettings {
    public final String json;
    public final long lastUpdateMs;

    public AppSettings(String json, long lastUpdateMs) {
        this.json = json;
        this.lastUpdateMs = lastUpdateMs;
    }
}
