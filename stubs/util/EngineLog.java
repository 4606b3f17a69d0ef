// Stand-in for Google Mobile Ads' internal debug logger.
package util;

import android.util.Log;

public final class EngineLog {
    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
