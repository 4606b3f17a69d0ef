/*
 * On the first successful connection, submits one remote call over the held connection and links
 * the call's future to the caller's result. State shared between callbacks lives in the
 * ConnectionHolder: its lock, its callSubmitted flag and its connection. The call runs on
 * Scheduler.defaultExecutor, and the chaining callback is registered on callback.result through
 * Scheduler.listenerExecutor.
 */
package app.ads3;

import android.os.Bundle;

import com.google.android.gms.internal.ads.ConnectionHolder;
import com.google.android.gms.internal.ads.RemoteCallCallback;

import tasks.RemoteCall;
import util.ChainedFutureCallback;

public final class ConnectCallback implements com.google.android.gms.common.internal.BaseGmsClient.BaseConnectionCallbacks {
    public final ConnectionHolder holder;
    public final RemoteRequest request;
    public final RemoteCallCallback callback;

    public ConnectCallback(ConnectionHolder holder, RemoteRequest request, RemoteCallCallback callback) {
        this.holder = holder;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        // The lock on holder.lock makes the check-and-set of holder.callSubmitted atomic, so two
        // concurrent connections cannot both submit.
        synchronized (this.holder.lock) {
            // Only the first connection submits the remote call.
            if (this.holder.callSubmitted) {
                return;
            }
            // The flag is set before the connection is checked for null, so with no connection the
            // call is dropped and later connects do not retry it.
            this.holder.callSubmitted = true;
            final RemoteConnection connection = this.holder.connection;
            if (connection == null) {
                return;
            }
            TaskExecutor executor = Scheduler.defaultExecutor;
            RemoteCall call = new RemoteCall(this, connection, this.request, this.callback);
            // The cast requires the default executor to be a ListeningExecutor.
            Future future = ((ListeningExecutor) executor).submit(call);
            ChainedFutureCallback chainedFutureCallback = new ChainedFutureCallback(this.callback, future);
            this.callback.result.addListener(chainedFutureCallback, Scheduler.listenerExecutor);
        }
    }

    /**
     * Suspension is ignored; a call already submitted keeps running.
     */
    @Override
    public final void onConnectionSuspended(int i) {
    }
}
