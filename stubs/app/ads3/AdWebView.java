// Stand-in for Google Mobile Ads' internal ad web view: its context, the SDK version it runs and the
// forwarder of its JS events.
package app.ads3;

import android.content.Context;

import com.google.android.gms.internal.ads.EventForwarder;

public class AdWebView implements WebViewHost {
    public final Context context;
    public final VersionInfo versionInfo;
    public EventForwarder eventForwarder;

    public AdWebView(Context context, String versionName) {
        this.context = context;
        this.versionInfo = new VersionInfo(versionName);
    }

    @Override
    public Context getContext() {
        return context;
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public static final class VersionInfo {
        public final String versionName;

        public VersionInfo(String versionName) {
            this.versionName = versionName;
        }
    }
}
