// Stand-in for Google Mobile Ads' internal executors: a shared pool, a background thread and a
// direct executor for listeners.
package app.ads3;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Scheduler {
    public static final TaskExecutor defaultExecutor = new Pool(Executors.newCachedThreadPool(Scheduler::daemon));
    public static final TaskExecutor backgroundExecutor = new Pool(Executors.newSingleThreadExecutor(Scheduler::daemon));
    public static final TaskExecutor listenerExecutor = new Pool(Runnable::run);

    private static Thread daemon(Runnable task) {
        Thread thread = new Thread(task, "AdWorker");
        thread.setDaemon(true);
        return thread;
    }

    public static final class Pool implements TaskExecutor, ListeningExecutor, AsyncExecutor {
        private final Executor executor;

        public Pool(Executor executor) {
            this.executor = executor;
        }

        @Override
        public void execute(Runnable task) {
            executor.execute(task);
        }

        @Override
        public Future submitCallable(Callable callable) {
            Future future = new Future(callable);
            executor.execute(future);
            return future;
        }

        @Override
        public Future submit(Callable callable) {
            return submitCallable(callable);
        }
    }
}
