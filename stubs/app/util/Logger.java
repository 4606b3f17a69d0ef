// Stand-in for Google Mobile Ads' internal client logger.
package app.util;

import android.util.Log;

public final class Logger {
    public static void warn(String message) {
        Log.w("Ads", message);
    }
}
