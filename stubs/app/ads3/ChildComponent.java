// Stand-in for Google Mobile Ads' internal child injection component (parent, context, ad unit).
package app.ads3;

import android.content.Context;

public final class ChildComponent {
    public final ParentComponent parent;
    public final Context context;
    public final String adUnit;

    public ChildComponent(ParentComponent parent, Context context, String adUnit) {
        this.parent = parent;
        this.context = context;
        this.adUnit = adUnit;
    }
}
