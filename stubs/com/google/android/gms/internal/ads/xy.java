// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) util constants.
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class xy {
    public static final int Y = Build.VERSION.SDK_INT;
}
