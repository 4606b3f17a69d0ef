// Stand-in for Google Mobile Ads' internal connection holder shared by a listener group.
package com.google.android.gms.internal.ads;

import app.ads3.RemoteConnection;

public class c6_2 {
    public RemoteConnection a;
    public boolean b;
    public final Object d = new Object();

    public c6_2(RemoteConnection connection) {
        this.a = connection;
    }
}
