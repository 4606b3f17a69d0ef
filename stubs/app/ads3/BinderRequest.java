// Stand-in for Google Mobile Ads' internal query-info request: the context and the request extras.
package app.ads3;

import android.content.Context;
import android.os.Bundle;

public class BinderRequest {
    public Context source;
    public Bundle options;
}
