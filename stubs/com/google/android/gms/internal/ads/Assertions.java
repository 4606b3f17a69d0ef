// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) assertions.
package com.google.android.gms.internal.ads;

public final class Assertions {
    public static <T> T checkStateNotNull(T reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }
}
