// Stand-in for the vendor client SDK's logger: switches, and logcat output while debug is on.
package log;

import android.util.Log;

public final class Logger {
    public static boolean sIsLogOn;
    public static boolean sIsDebugTagOn;
    public static boolean sIsDebug;

    public static void debug(String tag, String message) {
        if (sIsDebug) {
            Log.d(tag, message);
        }
    }

    public static void verbose(String tag, String message) {
        if (sIsDebug) {
            Log.v(tag, message);
        }
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
