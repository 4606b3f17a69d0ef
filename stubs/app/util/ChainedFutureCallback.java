// Stand-in for Google Mobile Ads' internal future callback runner: once the future is done, hands
// its value or failure to the callback.
package app.util;

import java.util.concurrent.ExecutionException;

import app.ads3.Future;

public final class ChainedFutureCallback implements Runnable {
    public final Future future;
    public final Callback callback;

    public ChainedFutureCallback(Future future, Callback callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            callback.onSuccess(future.get());
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }

    public interface Callback {
        void onSuccess(Object value);

        void onFailure(Throwable error);
    }
}
