// Stand-in for Google Mobile Ads' internal JS engine slot: its lock (a), state (h) and event
// reporter (e).
package com.google.android.gms.internal.ads;

import app.ads3.EventReporter;

public class na_2 {
    public final Object a = new Object();
    public int h;
    public EventReporter e;
}
