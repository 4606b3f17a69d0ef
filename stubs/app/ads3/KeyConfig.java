// Stand-in for Google Mobile Ads' internal measurement flags and their loading from the context.
package app.ads3;

import android.content.Context;

import app.ads.flags.FlagStore;

public final class KeyConfig {
    public static final FlagKey measurementEnabled = new FlagKey("gads:measurement:enabled", false);
    public static final FlagKey storageDenied = new FlagKey("gads:storage:denied", false);

    public static void initialize(Context context) {
        FlagStore.instance.reader.prefs = context.getSharedPreferences("google_ads_flags", 0);
    }
}
