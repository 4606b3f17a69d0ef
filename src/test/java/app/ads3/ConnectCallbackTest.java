/*
 * Tests ConnectCallback, which on onConnected sends its RemoteRequest through the
 * ConnectionHolder's connection and completes the RemoteRequestCallback's future with the reply.
 * The attempt is tracked on the shared holder: once any callback on a holder has tried, later
 * callbacks on that holder send nothing, even when the first found no connection.
 */
package app.ads3;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.google.android.gms.internal.ads.ConnectionHolder;
import com.google.android.gms.internal.ads.RemoteCallCallback;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectCallbackTest {
    @Test
    public void onlyTheFirstConnectionSendsTheRemoteCall() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        Bundle params = new Bundle();
        params.putString("q", "signals");
        // The connection counts its calls and replies "count:q", so the reply "1:signals" proves a
        // single call that carried the request's bundle.
        ConnectionHolder group = new ConnectionHolder(request -> calls.incrementAndGet() + ":" + request.params.getString("q"));
        RemoteCallCallback callback = new RemoteCallCallback();
        ConnectCallback connectCallback = new ConnectCallback(group, new RemoteRequest(params), callback);

        connectCallback.onConnected(null);
        // The repeated onConnected must not send a second call.
        connectCallback.onConnected(null);

        assertEquals("1:signals", callback.result.get(5, TimeUnit.SECONDS));
        assertEquals(1, calls.get());
    }

    @Test
    public void aMissingConnectionStillUsesUpTheAttempt() {
        // The holder starts with no connection.
        ConnectionHolder group = new ConnectionHolder(null);
        new ConnectCallback(group, new RemoteRequest(new Bundle()), new RemoteCallCallback()).onConnected(null);
        // The connection appears only after the holder's attempt has been used.
        group.connection = request -> "late";
        RemoteCallCallback callback = new RemoteCallCallback();
        new ConnectCallback(group, new RemoteRequest(new Bundle()), callback).onConnected(null);
        // The future never completes, because the holder's attempt was already spent.
        assertEquals(false, callback.result.isDone());
    }
}
