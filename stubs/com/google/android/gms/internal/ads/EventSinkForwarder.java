// Stand-in for Google Mobile Ads' internal event forwarder: passes a named JS event and its data on
// to an event sink.
package com.google.android.gms.internal.ads;

import java.util.Collections;

import app.ads3.EventSink;

public class EventSinkForwarder implements EventForwarder {
    public EventSink sink;

    public void forward(String name, String data) {
        sink.onEvent(name, Collections.singletonMap("data", data));
    }
}
