// Stand-in for Play asset delivery's internal session update: applies the status in the bundle to
// its known session; false when the session is unknown or unchanged.
package app.task;

import android.os.Bundle;

import java.util.concurrent.Callable;

import app.assetpack.AsyncGate;

public final class GateRequest implements Callable<Boolean> {
    public final AsyncGate gate;
    public final Bundle bundle;

    public GateRequest(AsyncGate gate, Bundle bundle) {
        this.gate = gate;
        this.bundle = bundle;
    }

    @Override
    public Boolean call() {
        int sessionId = bundle.getInt("session_id");
        Integer current = gate.sessions.get(sessionId);
        int status = bundle.getInt("status");
        if (current == null || current == status) {
            return false;
        }
        gate.sessions.put(sessionId, status);
        return true;
    }
}
