// Stand-in for Google Mobile Ads' internal query-info request: the context and the request extras.
package app.ads3;

import android.content.Context;
import android.os.Bundle;

public class BinderRequest {
    public final Context source;
    public final Bundle options;

    public BinderRequest(Context source, Bundle options) {
        this.source = source;
        this.options = options;
    }
}
