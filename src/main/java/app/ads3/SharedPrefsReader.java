/*
 * Reads typed values from the held shared preferences, falling back to another stored type when
 * the key holds a different one. Doubles and booleans fall back to strings, and longs fall back to
 * ints.
 */
package app.ads3;

import com.google.android.gms.internal.ads.PreferencesHolder;

public final class SharedPrefsReader implements ValueReader {
    public final PreferencesHolder prefs;

    public SharedPrefsReader(PreferencesHolder prefs) {
        this.prefs = prefs;
    }

    @Override
    public final String getString(String key, String defaultValue) {
        return prefs.preferences.getString(key, defaultValue);
    }

    @Override
    public final Double getDouble(String key, double defaultValue) {
        try {
            // Read as a float and widened, so precision is float's. Example: a default of 0.1
            // comes back as 0.10000000149011612.
            return (double) prefs.preferences.getFloat(key, (float) defaultValue);
        } catch (ClassCastException ignored) {
            // A stored string that is not numeric makes Double.valueOf throw
            // NumberFormatException.
            return Double.valueOf(prefs.preferences.getString(key, String.valueOf(defaultValue)));
        }
    }

    @Override
    public final Long getLong(String key, long defaultValue) {
        try {
            return prefs.preferences.getLong(key, defaultValue);
        } catch (ClassCastException ignored) {
            // The default is cast to int first. Example: 5,000,000,000 becomes 705,032,704.
            return (long) prefs.preferences.getInt(key, (int) defaultValue);
        }
    }

    @Override
    public final Boolean getBoolean(String key, boolean defaultValue) {
        try {
            return prefs.preferences.getBoolean(key, defaultValue);
        } catch (ClassCastException ignored) {
            // Boolean.valueOf gives true only for "true", ignoring case; any other string gives
            // false.
            return Boolean.valueOf(prefs.preferences.getString(key, String.valueOf(defaultValue)));
        }
    }
}
