/*
 * Checks ApiClient's connection flow. Building a client puts a ClientConnection in
 * ApiManager.connections under the Api's client key, and a later client for the same Api reuses
 * it. Requests answer through listeners on the given Looper, and after the connection's client is
 * cleaned up they fail at once. It also checks how ClientRequest's handler picks a listener from a
 * message code, and that an Api without a key throws.
 */
package app.client;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import settings.ClientSettings;
import task.Task;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    static final class Options implements Api.ApiOptions { }

    /**
     * Test subclass that wires in the Robolectric application, the given Api, empty options and
     * settings for one package name.
     */
    static final class Client extends ApiClient<Options, Client> {
        Client(Api<Options> api) {
            super(RuntimeEnvironment.getApplication(), api, new Options(), new ClientSettings("com.example"));
        }
    }

    private static Api<Options> api() {
        return new Api<>("capability", new Api.ClientBuilder<BaseClient, Options>() { }, new Api.ClientKey<BaseClient>());
    }

    @Test
    public void clientConnectsAndItsRequestsAnswerOnTheGivenLooper() throws Exception {
        Api<Options> api = api();
        Client client = new Client(api);
        ClientConnection connection = awaitConnected(api);
        List<String> seen = new ArrayList<>();

        client.requestConnect(() -> seen.add("connected"));
        Task<String> task = client.registerListener(Looper.getMainLooper(),
                t -> seen.add("success"), (t, code, message) -> seen.add("error " + code));
        // Connect and listener callbacks are posted to the main looper and run only when it is
        // idled.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(asList("connected", "success"), seen);
        assertSame(connection, ApiManager.connections.get(api.getClientKey()));
        // A second client for the same Api keeps the registered connection rather than replacing
        // it.
        new Client(api);
        assertSame(connection, ApiManager.connections.get(api.getClientKey()));
    }

    @Test
    public void afterCleanupRequestsFailAtOnceWithTheConnectionsCode() throws Exception {
        Api<Options> api = api();
        Client client = new Client(api);
        // Once connected, the connection's client callback is cleaned up. Afterwards neither
        // "connected" nor "success" is seen: only the error listener runs, with code 0 and message
        // "SUCCESS", and the connection now sits in pendingConnections.
        ClientConnection connection = awaitConnected(api);
        ((BaseClient) ((ClientConnectionImpl) connection).client).clientCallback.cleanup();
        List<String> seen = new ArrayList<>();

        client.requestConnect(() -> seen.add("connected"));
        client.registerListener(Looper.getMainLooper(), t -> seen.add("success"),
                (t, code, message) -> seen.add(code + " " + message));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(asList("0 SUCCESS"), seen);
        assertSame(connection, ApiManager.pendingConnections.get(api.getClientKey()));
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about five seconds in all, and returns the
     * connection whether or not it connected, so a slow connect surfaces as a later assertion
     * failure.
     */
    private static ClientConnection awaitConnected(Api<Options> api) throws InterruptedException {
        ClientConnection connection = ApiManager.connections.get(api.getClientKey());
        for (int i = 0; i < 250 && !connection.isConnected(); i++) {
            Thread.sleep(20);
        }
        return connection;
    }

    @Test
    public void requestResultsGoToTheListenerTheirCodeSelects() {
        List<String> seen = new ArrayList<>();
        ClientRequest<String> request = new ClientRequest<>(Looper.getMainLooper(), new Task<>(),
                t -> seen.add("success"), (t, code, message) -> seen.add(code + " " + message));
        // A message whose arg1 is 0 goes to the success listener; arg1 7 goes to the error
        // listener as code 7 with "ERROR_7".
        request.handler.handleMessage(Message.obtain(null, 1, 0, 0));
        request.handler.handleMessage(Message.obtain(null, 1, 7, 0));
        assertEquals(asList("success", "7 ERROR_7"), seen);
    }

    @Test(expected = IllegalStateException.class)
    public void anApiWithoutAKeyFailsFast() {
        // Without a client key, asking for it throws instead of returning null.
        new Api<Options>("capability", null, null).getClientKey();
    }
}
