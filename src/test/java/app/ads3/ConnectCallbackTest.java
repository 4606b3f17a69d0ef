package app.ads3;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.google.android.gms.internal.ads.c6_2;
import com.google.android.gms.internal.ads.cf;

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
        c6_2 group = new c6_2(request -> calls.incrementAndGet() + ":" + request.params.getString("q"));
        cf callback = new cf();
        ConnectCallback connectCallback = new ConnectCallback(group, new RemoteRequest(params), callback);

        connectCallback.onConnected(null);
        connectCallback.onConnected(null);

        assertEquals("1:signals", callback.c.get(5, TimeUnit.SECONDS));
        assertEquals(1, calls.get());
    }

    @Test
    public void aMissingConnectionStillUsesUpTheAttempt() {
        c6_2 group = new c6_2(null);
        new ConnectCallback(group, new RemoteRequest(new Bundle()), new cf()).onConnected(null);
        group.a = request -> "late";
        cf callback = new cf();
        new ConnectCallback(group, new RemoteRequest(new Bundle()), callback).onConnected(null);
        assertEquals(false, callback.c.isDone());
    }
}
