// Stand-in for Google Mobile Ads' internal ad web view interface.
package app.ads3;

import android.content.Context;

public interface WebViewHost {
    Context getContext();
}
