/*
 * Checks PackCompleteTask.complete(): it records the pack's pair of values in the gate's store
 * and, when the gate knows the pack, sets that pack's session status to 4. An unknown pack is
 * still recorded.
 */
package app.ads3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import packs.AsyncGate;
import packs.PackState;

public class PackCompleteTaskTest {
    @Test
    public void completingAPackRecordsItAndSetsItsSessionTo4() {
        AsyncGate gate = new AsyncGate();
        PackState state = new PackState(2);
        // The pack is registered under "levels" with a PackState built from 2.
        gate.states.put("levels", state);

        new PackCompleteTask(gate, "levels", 0, 1234L).complete();

        assertEquals(4, state.session.status);
        // The stored pair is the constructor's last two arguments, [0, 1234].
        assertArrayEquals(new long[]{0, 1234L}, gate.store.completed.get("levels"));
    }

    @Test
    public void anUnknownPackIsStillRecorded() {
        AsyncGate gate = new AsyncGate();
        // No state is registered for "missing", yet complete() must not fail.
        new PackCompleteTask(gate, "missing", 0, 1L).complete();
        assertArrayEquals(new long[]{0, 1L}, gate.store.completed.get("missing"));
    }
}
