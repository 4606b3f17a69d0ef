/*
 * Factory that makes a new EngineClient on each create(), asking both providers each time; they
 * must return a Context and an EngineConfig.
 */
package app.ads3;

import android.content.Context;

public final class EngineProvider implements InstanceFactory {
    public final InstanceProvider contextProvider;
    public final InstanceProvider configProvider;

    public EngineProvider(InstanceProvider contextProvider, InstanceProvider configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final EngineClient create() {
        return new EngineClient((Context) this.contextProvider.create(), (EngineConfig) this.configProvider.create());
    }
}
