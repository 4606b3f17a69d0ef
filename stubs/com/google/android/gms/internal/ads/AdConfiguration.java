// Stand-in for Google Mobile Ads' internal ad configuration; loadTimeoutSeconds is the load timeout.
package com.google.android.gms.internal.ads;

public class AdConfiguration {
    public int loadTimeoutSeconds;

    public AdConfiguration(int timeoutSeconds) {
        this.loadTimeoutSeconds = timeoutSeconds;
    }
}
