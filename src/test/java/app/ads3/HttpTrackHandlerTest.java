/*
 * Runs a local JDK HttpServer on a free port and checks that HttpTrackHandler requests the URL
 * found under key "u", sending the web view's user agent string. It also checks that a map without
 * that key leads to no request.
 */
package app.ads3;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpTrackHandlerTest {
    /**
     * Filled by the server thread with the path and User-Agent of each hit; a capacity of 4 is
     * ample for the one hit expected.
     */
    private final BlockingQueue<String> hits = new ArrayBlockingQueue<>(4);
    private HttpServer server;

    @After
    public void stop() {
        // The server is created inside the test, and stopping it here frees its port.
        server.stop(0);
    }

    @Test
    public void pingsTheUrlInKeyUWithTheWebViewsVersion() throws Exception {
        // Port 0 picks a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.add(exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("User-Agent"));
            // Status 204 with length -1 sends no body, and close() ends the exchange.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/track?ev=1";
        AdWebView webView = new AdWebView(RuntimeEnvironment.getApplication(), "afma-sdk-a-v1");

        HttpTrackHandler.INSTANCE.handle(webView, Collections.singletonMap("u", url));
        HttpTrackHandler.INSTANCE.handle(webView, Collections.emptyMap());

        // The request is sent off the test thread, so the test waits up to 10 seconds for it.
        assertEquals("/track?ev=1 afma-sdk-a-v1", hits.poll(10, TimeUnit.SECONDS));
        // No second hit within 500 ms, so the empty map caused no request.
        assertEquals(null, hits.poll(500, TimeUnit.MILLISECONDS));
    }
}
