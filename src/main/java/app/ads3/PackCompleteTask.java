/*
 * Marks a pack complete. complete() looks up the pack's current state through the gate and warns
 * if the state is missing or already finished. It then records completion with the status and time
 * in the gate's store, and sets the in-memory session status to 4 when a state exists.
 */
package app.ads3;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import packs.AsyncGate;
import packs.PackState;
import packs.PackTask;
import requests.PackStatesQuery;
import util.StatusCodes;

public final class PackCompleteTask implements PackTask {
    public final Object pack;
    public Object packName;
    public int status;
    public long timestamp;

    public PackCompleteTask(long timestamp, String packName, String pack, int status) {
        this.timestamp = timestamp;
        this.packName = packName;
        this.pack = pack;
        this.status = status;
    }

    @Override
    public Object complete() {
        AsyncGate gate = (AsyncGate) this.pack;
        String name = (String) this.packName;
        int code = this.status;
        long time = this.timestamp;
        List list = Arrays.asList(new String[]{name});
        // The lookup runs exclusively through the gate and returns a map keyed by pack name.
        PackState state = (PackState) ((Map) gate.runExclusive(new PackStatesQuery(gate, list))).get(name);
        if (state == null || StatusCodes.isFinished(state.session.status)) {
            AsyncGate.logger.warning(String.format("Could not find pack %s while trying to complete it", name));
        }
        // The store is updated even when the warning above fired.
        gate.store.markComplete(name, code, time);
        if (state != null) {
            state.session.status = 4;
        }
        return null;
    }

    public PackCompleteTask(AsyncGate gate, String name, int code, long time) {
        this.pack = gate;
        this.packName = name;
        this.status = code;
        this.timestamp = time;
    }

    /**
     * Leaves name, status and time at their defaults: null and 0.
     */
    public PackCompleteTask(SourceHandle source) {
        Objects.requireNonNull(source);
        this.pack = source;
    }
}
