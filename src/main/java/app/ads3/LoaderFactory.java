/*
 * Request handler that loads ads through an adapter. canHandle needs both an adapter on the
 * request target and acceptance by the inner loader. loadAsync submits an AdapterLoadCall, which
 * is given this factory and so its configuration, loader, timeouts and scheduled executor, to the
 * task runner, and returns its future.
 */
package app.ads3;

import com.google.android.gms.internal.ads.AdConfiguration;

import java.util.concurrent.ScheduledExecutorService;

import loaders.AdapterLoadCall;

public final class LoaderFactory implements RequestHandler {
    public final LoaderConfiguration configuration;
    public final InnerLoader loader;
    public final ScheduledExecutorService executor;
    public final TimeoutPolicy timeouts;
    public final TaskExecutor taskRunner;

    public LoaderFactory(LoaderConfiguration configuration, InnerLoader loader, TimeoutPolicy timeouts, ScheduledExecutorService executor, TaskExecutor taskRunner) {
        this.configuration = configuration;
        this.loader = loader;
        this.timeouts = timeouts;
        this.executor = executor;
        this.taskRunner = taskRunner;
    }

    @Override
    public final boolean canHandle(QueryRequest request, AdConfiguration info) {
        // Short-circuits: the inner loader is not asked when there is no adapter.
        return ((AdapterSpec) request.target.details).getAdapter() != null && this.loader.canHandle(request, info);
    }

    @Override
    public final Future loadAsync(QueryRequest request, AdConfiguration info) {
        // Does not call canHandle itself.
        return this.taskRunner.submitCallable(new AdapterLoadCall(this, request, info));
    }
}
