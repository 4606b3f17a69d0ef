// Stand-in for Google Mobile Ads' internal listenable future: a FutureTask whose listeners run on
// their executors once it completes. One made from a callable that is never run is set by hand.
package app.ads3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public class Future<V> extends FutureTask<V> {
    private final List<Runnable> pending = new ArrayList<>();

    public Future(Callable<V> callable) {
        super(callable);
    }

    public void addListener(Runnable listener, Executor executor) {
        synchronized (pending) {
            if (!isDone()) {
                pending.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    protected void done() {
        List<Runnable> listeners;
        synchronized (pending) {
            listeners = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    @Override
    public void set(V value) {
        super.set(value);
    }

    @Override
    public void setException(Throwable error) {
        super.setException(error);
    }
}
