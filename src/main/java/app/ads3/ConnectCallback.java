package app.ads3;

import android.os.Bundle;

import com.google.android.gms.internal.ads.c6_2;
import com.google.android.gms.internal.ads.cf;

import tasks.RemoteCall;
import util.ChainedFutureCallback;

/**
 * Connection callback that submits one remote call for a shared listener group, however many times
 * the connection reports success.
 */
public final class ConnectCallback implements com.google.android.gms.common.internal.BaseGmsClient.BaseConnectionCallbacks {
    public final c6_2 listeners;
    public final RemoteRequest request;
    public final cf callback;

    public ConnectCallback(c6_2 listeners, RemoteRequest request, cf callback) {
        this.listeners = listeners;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        // The lock on listeners.d makes the check-and-set of listeners.b atomic, so two concurrent
        // connections cannot both submit.
        synchronized (this.listeners.d) {
            // Only the first connection submits the remote call.
            if (this.listeners.b) {
                return;
            }
            // The flag is set before the null check, so a missing connection still counts as the
            // one attempt and later callbacks return early.
            this.listeners.b = true;
            final RemoteConnection connection = this.listeners.a;
            if (connection == null) {
                return;
            }
            TaskExecutor executor = Scheduler.defaultExecutor;
            RemoteCall call = new RemoteCall(this, connection, this.request, this.callback);
            Future future = ((ListeningExecutor) executor).submit(call);
            ChainedFutureCallback chainedFutureCallback = new ChainedFutureCallback(this.callback, future);
            // Once the callback's future completes, the chained callback is run on the listener
            // executor.
            this.callback.c.a(chainedFutureCallback, Scheduler.listenerExecutor);
        }
    }

    /**
     * Suspension is ignored; the submitted call is not cancelled.
     */
    @Override
    public final void onConnectionSuspended(int i) {
    }
}
