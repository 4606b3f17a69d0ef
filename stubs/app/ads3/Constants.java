// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) platform constants.
package app.ads3;

import android.os.Build;

public final class Constants {
    public static final int sdkLevel = Build.VERSION.SDK_INT;
    public static final int sdkVersion = Build.VERSION.SDK_INT;
}
