/*
 * Checks that each provider builds its client from its sources: ContextProvider from the holder's
 * context, EngineProvider from that context plus a supplied config, and TaskProvider from a future
 * that yields the adapter name.
 */
package app.ads3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {
    @Test
    public void providersBuildClientsFromTheirSources() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ContextHolder contexts = new ContextHolder(context);
        EngineConfig config = new EngineConfig();

        // The client holds the same context the holder was given.
        assertSame(context, ((ContextClient) new ContextProvider(contexts).create()).context);
        // The config comes from the lambda, and the same instance must reach the engine.
        EngineClient engine = new EngineProvider(contexts, () -> config).create();
        assertSame(context, engine.context);
        assertSame(config, engine.config);

        TaskProvider tasks = new TaskProvider(Scheduler.defaultExecutor, new AdapterSpec("com.example.Adapter"), null);
        // The task runs on the default executor, and its future yields the adapter name within 5
        // seconds.
        assertEquals("com.example.Adapter", tasks.create().get(5, TimeUnit.SECONDS));
    }
}
