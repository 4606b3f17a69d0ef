// Stand-in for Google Mobile Ads' internal event forwarder: passes a named JS event and its data on
// to an event sink.
package com.google.android.gms.internal.ads;

import java.util.Collections;

import app.ads3.EventSink;

public class ff implements ef {
    public EventSink sink;

    public void e(String name, String data) {
        sink.onEvent(name, Collections.singletonMap("data", data));
    }
}
