// Stand-in for Play asset delivery's internal extraction session store: session statuses by
// session id, changed only under one lock.
package app.assetpack;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public final class AsyncGate {
    public final Map<Integer, Integer> sessions = new HashMap<>();

    public synchronized Object call(Callable<?> task) {
        try {
            return task.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
