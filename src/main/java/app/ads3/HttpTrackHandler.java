/*
 * Handles a message by pinging the URL under key "u" over HTTP, using the host's context and web
 * view version name. When the URL is missing it logs a warning and sends nothing.
 */
package app.ads3;

import java.util.Map;

import util.HttpPing;

public final class HttpTrackHandler implements MessageHandler {
    public static final HttpTrackHandler INSTANCE = new HttpTrackHandler();

    @Override
    public final void handle(Object obj, Map map) {
        // The host must also be an AdWebView, because the version name comes from that cast.
        WebViewHost host = (WebViewHost) obj;
        String url = (String) map.get("u");
        if (url == null) {
            AdLogger.warn("URL missing from httpTrack GMSG.");
            return;
        }
        new HttpPing(host.getContext(), ((AdWebView) host).getVersionInfo().versionName, url).send();
    }
}
