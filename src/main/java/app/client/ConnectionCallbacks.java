package app.client;

/**
 * Callback for a successful connection.
 */
public interface ConnectionCallbacks {

    /**
     * Succeed Connect.
     */
    void onConnectionSucceed();
}
