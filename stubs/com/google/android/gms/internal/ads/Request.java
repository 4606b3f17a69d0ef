// Stand-in for Google Mobile Ads' internal (bundled Volley) request: cancel flag, delivery of the
// parsed response, markers and finish, and the error listener under its lock.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

import app.ads3.ErrorListener;

public abstract class Request {
    public final Object lock = new Object();
    public ErrorListener errorListener;
    public boolean canceled;
    public final List<String> markers = new ArrayList<>();
    public boolean finished;

    public boolean isCanceled() {
        return canceled;
    }

    public abstract void deliverResponse(Object response);

    public void addMarker(String marker) {
        markers.add(marker);
    }

    public void finish(String tag) {
        markers.add(tag);
        finished = true;
    }
}
