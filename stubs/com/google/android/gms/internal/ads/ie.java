// Stand-in for Google Mobile Ads' internal adapter connection holder: the connected adapter (j)
// and the outcome recorded per request key (c).
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public class ie {
    public final AtomicReference<ag> j = new AtomicReference<>();
    public final Map<String, Boolean> results = new ConcurrentHashMap<>();

    public void c(String requestKey, boolean success) {
        results.put(requestKey, success);
    }
}
