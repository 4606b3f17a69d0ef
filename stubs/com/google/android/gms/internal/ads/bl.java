// Stand-in for Google Mobile Ads' internal ad configuration; S is the load timeout in seconds.
package com.google.android.gms.internal.ads;

public class bl {
    public int S;

    public bl(int timeoutSeconds) {
        this.S = timeoutSeconds;
    }
}
