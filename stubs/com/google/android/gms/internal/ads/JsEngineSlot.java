// Stand-in for Google Mobile Ads' internal JS engine slot: its lock, state and event reporter.
package com.google.android.gms.internal.ads;

import app.ads3.EventReporter;

public class JsEngineSlot {
    public final Object lock = new Object();
    public int state;
    public EventReporter reporter;
}
