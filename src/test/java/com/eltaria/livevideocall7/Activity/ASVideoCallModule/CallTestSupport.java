package com.eltaria.livevideocall7.Activity.ASVideoCallModule;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.eltaria.livevideocall7.AppHost;

import backend.BackendServer;
import config.AppConfig;
import model.ImageItem;

/** A cold process, the backend stand-in on a free port, and waiting for loopj's answers. */
final class CallTestSupport {

    private CallTestSupport() {
    }

    /**
     * Cold-starts the app, brings up the backend, clears its state and points apiUrl at it.
     * Returns the backend's base URL.
     */
    static String startBackend() throws Exception {
        AppHost.coldStart();
        // The port is chosen once per JVM and kept in a system property, so every later test
        // reuses it. The socket is closed before the backend binds that port.
        if (System.getProperty("backend.port") == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("backend.port", String.valueOf(socket.getLocalPort()));
            }
        }
        String url = BackendServer.start();
        // Clears what earlier tests left on the backend, such as channels, reports and blocked
        // ids.
        BackendServer.reset();
        AppConfig.apiUrl = url + "/api";
        return url;
    }

    static void addVideo(String url) {
        ImageItem item = new ImageItem();
        item.image = url;
        AppConfig.images.add(item);
    }

    /**
     * Runs the main looper until the condition holds, for at most 5 s; each round moves the clock
     * 10 ms, as the player's thread waits on it.
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        // The 5 s deadline is wall-clock time. Running out does not throw, so callers assert the
        // condition afterwards.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and gives up waiting early.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // Runs whatever is already queued, even after a timeout.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The other user's side: a form post to the call API. */
    static String post(String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.apiUrl).openConnection();
        // Sending a body makes HttpURLConnection use POST.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
