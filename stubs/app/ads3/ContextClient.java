// Stand-in for Google Mobile Ads' internal client bound to a context.
package app.ads3;

import android.content.Context;

public final class ContextClient {
    public final Context context;

    public ContextClient(Context context) {
        this.context = context;
    }
}
