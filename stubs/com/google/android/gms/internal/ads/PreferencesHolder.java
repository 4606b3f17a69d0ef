// Stand-in for Google Mobile Ads' internal preferences holder; preferences is the SharedPreferences read.
package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;

public class PreferencesHolder {
    public final SharedPreferences preferences;

    public PreferencesHolder(SharedPreferences prefs) {
        this.preferences = prefs;
    }
}
