// Stand-in for Google Mobile Ads' internal flag store: flag values come from the "google_ads_flags"
// preferences once KeyConfig.initialize has run, else each flag's default.
package app.ads.flags;

import android.content.SharedPreferences;

import app.ads3.FlagKey;

public final class FlagStore {
    public static final FlagStore instance = new FlagStore();

    public final Reader reader = new Reader();

    public static final class Reader {
        public SharedPreferences prefs;

        public Object read(FlagKey key) {
            Object value = prefs == null ? null : prefs.getAll().get(key.name);
            return value != null ? value : key.defaultValue;
        }
    }
}
