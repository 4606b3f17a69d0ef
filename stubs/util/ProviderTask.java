// Stand-in for Google Mobile Ads' internal signal task: answers the provider's adapter.
package util;

import java.util.concurrent.Callable;

import app.ads3.TaskProvider;

public final class ProviderTask implements Callable<Object> {
    public final TaskProvider provider;

    public ProviderTask(TaskProvider provider) {
        this.provider = provider;
    }

    @Override
    public Object call() {
        return provider.loader.getAdapter();
    }
}
