// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) util constants.
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
