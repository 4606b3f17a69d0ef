// Stand-in for Google Mobile Ads' internal (bundled Volley) response: result c, error f, and
// whether it is intermediate (e).
package com.google.android.gms.internal.ads;

public class aj {
    public final Object c;
    public final Object f;
    public boolean e;

    public aj(Object result, Object error) {
        this.c = result;
        this.f = error;
    }
}
