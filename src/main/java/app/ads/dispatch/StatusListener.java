/*
 * Declares callbacks for an enabled-state change and for an integer status code.
 */
package app.ads.dispatch;

public interface StatusListener {
    void onEnabledChanged(boolean enabled);

    void onStatusCode(int statusCode);
}
