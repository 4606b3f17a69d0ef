/*
 * Contract for one connection, stored under a client key, that connects, reports its state and
 * result, and queues requests.
 */
package app.client;

import android.os.Handler;
import core.ConnectionResult;

public interface ClientConnection {

    void connect();

    void disconnect();

    boolean isConnected();

    void connectWithCallbacks(ConnectionCallbacks callbacks, Handler handler);

    ConnectionResult getConnectionResult();

    <T> void enqueue(ClientRequest<T> request);
}
