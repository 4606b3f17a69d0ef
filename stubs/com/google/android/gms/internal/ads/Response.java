// Stand-in for Google Mobile Ads' internal (bundled Volley) response: its result, its error, and
// whether it is intermediate.
package com.google.android.gms.internal.ads;

public class Response {
    public final Object result;
    public final Object error;
    public boolean intermediate;

    public Response(Object result, Object error) {
        this.result = result;
        this.error = error;
    }
}
