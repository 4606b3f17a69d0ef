// Stand-in for Google Mobile Ads' internal remote-call callback: its result future receives the
// remote answer.
package com.google.android.gms.internal.ads;

import app.ads3.Future;

public class RemoteCallCallback {
    public final Result result = new Result();

    public static final class Result extends Future<Object> {
        public Result() {
            super(() -> null);
        }
    }
}
