package app.ads.dispatch;

/**
 * Receives changes in enabled state and numeric status codes.
 */
public interface StatusListener {
    void onEnabledChanged(boolean z);

    void onStatusCode(int i);
}
