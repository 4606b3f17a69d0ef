// Stand-in for Google Mobile Ads' internal HTTP pinger: a GET of the URL on a background thread,
// with the SDK version as user agent.
package util;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Each send starts its own thread for one GET with no retry, and a failure or a code outside 200
 * to 299 is only logged.
 */
public final class HttpPing {
    public final Context context;
    public final String versionName;
    public final String url;

    public HttpPing(Context context, String versionName, String url) {
        this.context = context;
        this.versionName = versionName;
        this.url = url;
    }

    public void send() {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    connection.setRequestProperty("User-Agent", versionName);
                    int code = connection.getResponseCode();
                    if (code < 200 || code >= 300) {
                        Log.w("Ads", "Received non-success response code " + code + " from pinging URL: " + url);
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (IOException | RuntimeException e) {
                Log.w("Ads", "Error while pinging URL: " + url, e);
            }
        }, "AdPing").start();
    }
}
