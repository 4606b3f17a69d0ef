// Stand-in for Google Mobile Ads' internal protobuf-lite builder: d is the message being built, e
// marks it as built, l() copies it before a built message is changed.
package com.google.android.gms.internal.ads;

public class hx {
    public v6_2 d;
    public boolean e;

    public hx(v6_2 message) {
        this.d = message;
    }

    public void l() {
        d = d.copy();
    }
}
