package app.client;

/**
 * Moves the connection of a client from the active connections of {@link ApiManager} to its
 * pending connections.
 */
public final class ConnectionCleanup implements ClientCallback {

  public final ApiClient client;
  public final ClientConnection connection;

  public ConnectionCleanup(
      ApiManager apiManager, ApiClient client, ClientConnection connection) {
    this.client = client;
    this.connection = connection;
  }

  /**
   * Removing before adding moves the connection; afterwards requests for this key fail at once
   * instead of being queued.
   */
  public final void cleanup() {
    ApiManager.connections.remove(client.api.getClientKey());
    ApiManager.pendingConnections.put(client.api.getClientKey(), connection);
  }
}
