// Stand-in for Google Mobile Ads' internal connection holder shared by a listener group.
package com.google.android.gms.internal.ads;

import app.ads3.RemoteConnection;

public class ConnectionHolder {
    public RemoteConnection connection;
    public boolean callSubmitted;
    public final Object lock = new Object();

    public ConnectionHolder(RemoteConnection connection) {
        this.connection = connection;
    }
}
