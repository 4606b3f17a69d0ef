// Stand-in for the app's backend, a small local HTTP server (JDK httpserver) on this machine:
// the remote-config values (/remote-config), the ad settings (/flags, from flags.json beside this
// file), the placeholder call videos (each .mp4 file beside this file, at /<its name>) and the
// call API (/api, "method" parameter): key, images (the list of those videos), call and other
// (pairs callers into channels), block, report and leave. A blocked caller is refused a call; the
// other call's reply has no refusal, so it gets a channel of its own.
// Its port is the "backend.port" setting (default 8765).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class BackendServer {

    public static final String APP_ID = "local-rtc-app";
    static final Path DATA = Path.of("stubs", "backend");

    private static HttpServer server;
    /** The Flags reply; a test may point it elsewhere (a missing file makes the request fail). */
    public static Path flagsFile = DATA.resolve("flags.json");

    /** Channel name to the unique ids in it; a channel with one member waits for a second. */
    public static final Map<String, List<String>> channels = new LinkedHashMap<>();
    public static final Set<String> blocked = new HashSet<>();
    public static final List<Map<String, String>> reports = new ArrayList<>();
    public static final List<String> left = new ArrayList<>();
    private static int nextChannel = 1;

    public static synchronized String start() throws IOException {
        if (server == null) {
            int port = Integer.parseInt(System.getProperty("backend.port", "8765"));
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", BackendServer::handle);
            server.start();
        }
        return url();
    }

    public static String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static synchronized void reset() {
        flagsFile = DATA.resolve("flags.json");
        channels.clear();
        blocked.clear();
        reports.clear();
        left.clear();
        nextChannel = 1;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            serve(exchange);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static void serve(HttpExchange exchange) throws IOException, JSONException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json";
        if (path.equals("/remote-config")) {
            body = new JSONObject().put("flags_url", url() + "/flags").put("api_url", url() + "/api").toString().getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/flags")) {
            body = Files.readAllBytes(flagsFile);
        } else if (path.equals("/api")) {
            String query = exchange.getRequestURI().getRawQuery();
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            body = api(params(query == null ? form : query + "&" + form)).getBytes(StandardCharsets.UTF_8);
        } else if (videos().contains(path.substring(1))) {
            body = Files.readAllBytes(DATA.resolve(path.substring(1)));
            type = "video/mp4";
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The names of the call videos: only these are served, so no path leaves the data folder. */
    static List<String> videos() throws IOException {
        try (Stream<Path> files = Files.list(DATA)) {
            return files.map(f -> f.getFileName().toString()).filter(n -> n.endsWith(".mp4")).sorted().collect(Collectors.toList());
        }
    }

    static synchronized String api(Map<String, String> p) throws JSONException, IOException {
        String method = p.getOrDefault("method", "");
        String id = p.getOrDefault("unique_id", "");
        String channel = p.get("channel");
        switch (method) {
            case "key":
                return new JSONObject().put("key", APP_ID).toString();
            case "images":
                JSONArray images = new JSONArray();
                for (String video : videos()) {
                    images.put(new JSONObject().put("image", url() + "/" + video));
                }
                return images.toString();
            case "call":
            case "other":
                if (blocked.contains(id) && method.equals("call")) {
                    return new JSONObject().put("success", "0").put("Title", "Blocked")
                            .put("Message", "You were blocked by another user.").put("BtnTitle", "OK").put("BtnUrl", "").toString();
                }
                // Not listed in channels, so join() pairs nobody into a blocked caller's channel.
                String joined = blocked.contains(id) ? "channel-" + nextChannel++ : join(id);
                if (method.equals("other")) {
                    return new JSONObject().put("agoraId", token(joined, id)).put("deviceId", joined).toString();
                }
                return new JSONObject().put("success", "1").put("app_id", APP_ID).put("channel_name", joined)
                        .put("token", token(joined, id)).toString();
            case "block":
                for (String member : channels.getOrDefault(channel, new ArrayList<>())) {
                    if (!member.equals(id)) {
                        blocked.add(member);
                    }
                }
                return record(p);
            case "report":
                return record(p);
            case "leave":
                channels.remove(channel);
                left.add(channel);
                return new JSONObject().put("success", "1").toString();
            default:
                return new JSONObject().put("success", "0").put("Message", "unknown method").toString();
        }
    }

    /** Puts the caller into a channel where another caller waits, or opens a new one. */
    private static String join(String id) {
        for (Map.Entry<String, List<String>> entry : channels.entrySet()) {
            if (entry.getValue().size() == 1 && !entry.getValue().contains(id)) {
                entry.getValue().add(id);
                return entry.getKey();
            }
        }
        String name = "channel-" + nextChannel++;
        channels.put(name, new ArrayList<>(List.of(id)));
        return name;
    }

    private static String token(String channel, String id) {
        return Integer.toHexString((APP_ID + channel + id).hashCode());
    }

    private static String record(Map<String, String> p) throws JSONException {
        reports.add(new HashMap<>(p));
        return new JSONObject().put("success", "1").toString();
    }

    private static Map<String, String> params(String query) {
        Map<String, String> map = new HashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}
