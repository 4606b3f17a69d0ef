// Stand-in for Google Mobile Ads' internal cancellation chain: once the callback's future is done,
// a cancelled callback cancels the submitted call too.
package util;

import app.ads3.Future;
import com.google.android.gms.internal.ads.RemoteCallCallback;

public final class ChainedFutureCallback implements Runnable {
    public final RemoteCallCallback callback;
    public final Future future;

    public ChainedFutureCallback(RemoteCallCallback callback, Future future) {
        this.callback = callback;
        this.future = future;
    }

    @Override
    public void run() {
        if (callback.result.isCancelled()) {
            future.cancel(true);
        }
    }
}
