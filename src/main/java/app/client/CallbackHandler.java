/*
 * Handler that calls onConnectionSucceed on its callbacks for any message it receives; ApiClient
 * posts message 0 to it when the connection is already up.
 */
package app.client;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler that reports a successful connection to the given callbacks.
 */
public final class CallbackHandler extends Handler {

  public final ConnectionCallbacks callbacks;

  public CallbackHandler(ApiManager apiManager, Looper looper, ConnectionCallbacks callbacks) {
    super(looper);

    this.callbacks = callbacks;
  }

  @Override
  public final void handleMessage(Message msg) {
    super.handleMessage(msg);
    this.callbacks.onConnectionSucceed();
  }
}
