// Stand-in for Google Mobile Ads' internal futures helper: withTimeout() gives a future that follows
// the given one but fails with a TimeoutException (cancelling it) when it takes longer than the
// timeout.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.ads3.Future;

public final class Futures {
    public static Future withTimeout(Future input, long timeout, TimeUnit unit, ScheduledExecutorService executor) {
        // Cancelling output leaves input running; Guava's withTimeout cancels input too.
        Future<Object> output = new Future<>(() -> null);
        ScheduledFuture<?> timer = executor.schedule(() -> {
            if (!output.isDone()) {
                output.setException(new TimeoutException("Timed out"));
                input.cancel(true);
            }
        }, timeout, unit);
        input.addListener(() -> {
            timer.cancel(false);
            try {
                output.set(input.get());
            } catch (ExecutionException e) {
                output.setException(e.getCause());
            } catch (Exception e) {
                output.setException(e);
            }
        }, Runnable::run);
        return output;
    }
}
