/*
 * Task source whose create() submits a new ProviderTask built from this provider to the executor
 * and returns its future; it reports type 5.
 */
package app.ads3;

import com.google.android.gms.internal.ads.HeadPrecacher;

import util.ProviderTask;

public final class TaskProvider implements TaskSource {
    public final AdapterSpec loader;
    public final TaskExecutor executor;

    public TaskProvider(TaskExecutor executor, AdapterSpec loader, HeadPrecacher headPrecacher) {
        this.executor = executor;
        this.loader = loader;
    }

    @Override
    public final Future create() {
        return executor.submitCallable(new ProviderTask(this));
    }

    @Override
    public final int getType() {
        return 5;
    }
}
