// Stand-in for Google Mobile Ads' internal provider of the current context.
package app.ads3;

import android.content.Context;

public class ContextHolder implements InstanceProvider {
    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Object create() {
        return context;
    }
}
