// Stand-in for Google Mobile Ads' internal remote-call callback: its result future c receives the
// remote answer.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

import app.ads3.Future;

public class cf {
    public final Result c = new Result();

    public static final class Result extends Future<Object> {
        public Result() {
            super(() -> null);
        }

        public void a(Runnable listener, Executor executor) {
            addListener(listener, executor);
        }
    }
}
