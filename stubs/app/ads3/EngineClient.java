// Stand-in for Google Mobile Ads' internal engine client built from a context and a configuration.
package app.ads3;

import android.content.Context;

public final class EngineClient {
    public final Context context;
    public final EngineConfig config;

    public EngineClient(Context context, EngineConfig config) {
        this.context = context;
        this.config = config;
    }
}
