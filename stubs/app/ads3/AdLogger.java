// Stand-in for Google Mobile Ads' internal client logger: writes to logcat under the "Ads" tag.
package app.ads3;

import android.util.Log;

public final class AdLogger {
    public static final String TAG = "Ads";

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
