/*
 * Tests LoaderFactory around an InnerLoader. canHandle needs both an adapter name in the request's
 * target details and the inner loader's consent. loadAsync runs a task on the executor whose
 * result is a MultiTypeHolder of the request, the configuration and the adapter name.
 */
package app.ads3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.AdConfiguration;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class LoaderFactoryTest {
    /**
     * Puts the adapter class name, or null, into the request's target details.
     */
    private static QueryRequest request(String adapter) {
        QueryRequest request = new QueryRequest();
        request.target.details = new AdapterSpec(adapter);
        return request;
    }

    /**
     * The inner loader's loadAsync returns null, so any result in the load test must come from the
     * factory's own task.
     */
    private static LoaderFactory factory(boolean innerAccepts) {
        InnerLoader inner = new InnerLoader() {
            @Override public boolean canHandle(QueryRequest request, AdConfiguration info) { return innerAccepts; }
            @Override public Future loadAsync(QueryRequest request, AdConfiguration info) { return null; }
        };
        return new LoaderFactory(new LoaderConfiguration(), inner, new TimeoutPolicy(),
                Executors.newSingleThreadScheduledExecutor(), Scheduler.defaultExecutor);
    }

    @Test
    public void handlesOnlyRequestsNamingAnAdapterThatTheInnerLoaderAccepts() {
        AdConfiguration info = new AdConfiguration(5);
        assertTrue(factory(true).canHandle(request("com.example.Adapter"), info));
        // A request naming no adapter is refused even though the inner loader accepts.
        assertFalse(factory(true).canHandle(request(null), info));
        // A named adapter is still refused when the inner loader declines.
        assertFalse(factory(false).canHandle(request("com.example.Adapter"), info));
    }

    @Test
    public void loadsThroughTheAdapterOnTheTaskExecutor() throws Exception {
        QueryRequest request = request("com.example.Adapter");
        AdConfiguration info = new AdConfiguration(5);
        // Waits up to 5 seconds for the task to finish on the executor.
        MultiTypeHolder loaded = (MultiTypeHolder) factory(true).loadAsync(request, info).get(5, TimeUnit.SECONDS);
        assertSame(request, loaded.primary);
        assertSame(info, loaded.secondary);
        // The third slot holds the adapter name taken from the request.
        assertEquals("com.example.Adapter", loaded.tertiary);
    }
}
