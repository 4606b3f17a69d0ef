// Stand-in for Play asset delivery's internal lookup of the states of the named packs.
package requests;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import packs.AsyncGate;
import packs.PackState;

/**
 * Names with no stored state are skipped, so the returned map can hold fewer entries than there
 * are names.
 */
public final class PackStatesQuery implements Callable<Map<String, PackState>> {
    public final AsyncGate gate;
    public final List<String> names;

    public PackStatesQuery(AsyncGate gate, List<String> names) {
        this.gate = gate;
        this.names = names;
    }

    @Override
    public Map<String, PackState> call() {
        Map<String, PackState> found = new HashMap<>();
        for (String name : names) {
            PackState state = gate.states.get(name);
            if (state != null) {
                found.put(name, state);
            }
        }
        return found;
    }
}
