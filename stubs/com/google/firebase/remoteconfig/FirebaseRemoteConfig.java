// Stand-in for Firebase Remote Config: fetches its key/values, one JSON object, from the app's
// backend stand-in (backend.BackendServer, address from the "backend.url" setting), activates them,
// and answers the gets the app makes. A fetch within the minimum interval reuses the active values.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Map<String, String> active = new HashMap<>();
    private long minimumFetchIntervalInSeconds = 43200;
    private long lastFetchMillis = -1;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        minimumFetchIntervalInSeconds = settings.minimumFetchIntervalInSeconds;
        return Tasks.forResult(null);
    }

    /** True when newly fetched values were activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, () -> {
            synchronized (this) {
                if (lastFetchMillis >= 0 && System.currentTimeMillis() - lastFetchMillis < minimumFetchIntervalInSeconds * 1000) {
                    return false;
                }
            }
            JSONObject values = new JSONObject(read(backendUrl() + "/remote-config"));
            synchronized (this) {
                // Fetched keys are only added or overwritten here, so a key missing from the
                // fetched JSON keeps its earlier value, unlike Firebase, whose activation replaces
                // the whole active set with the fetched one.
                for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    active.put(key, values.getString(key));
                }
                lastFetchMillis = System.currentTimeMillis();
            }
            return true;
        });
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    static String backendUrl() {
        return System.getProperty("backend.url", "http://127.0.0.1:" + System.getProperty("backend.port", "8765"));
    }

    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString("UTF-8");
        }
    }
}
