// Stand-in for Play asset delivery's internal extraction session store view: pack states and the
// persistent store, changed only under one exclusive lock.
package packs;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Logger;

public final class AsyncGate {
    public static final Logger logger = Logger.getLogger("AssetPackExtractionSessionStoreView");

    public final Map<String, PackState> states = new HashMap<>();
    public final Store store = new Store();
    private final ReentrantLock lock = new ReentrantLock();

    public Object runExclusive(Callable<?> task) {
        lock.lock();
        try {
            return task.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            lock.unlock();
        }
    }

    /** Persistent record of completed packs: status and time by pack name. */
    public static final class Store {
        public final Map<String, long[]> completed = new HashMap<>();

        public void markComplete(String packName, int status, long timeMs) {
            completed.put(packName, new long[]{status, timeMs});
        }
    }
}
