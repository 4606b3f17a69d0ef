// Stand-in for Google Mobile Ads' internal adapter connection holder: the connected adapter and
// the outcome recorded per request key.
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public class AdapterConnectionHolder {
    public final AtomicReference<RemoteAdapter> adapter = new AtomicReference<>();
    public final Map<String, Boolean> results = new ConcurrentHashMap<>();

    public void recordResult(String requestKey, boolean success) {
        results.put(requestKey, success);
    }
}
