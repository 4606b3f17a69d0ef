// Stand-in for Google Mobile Ads' internal preferences holder; e is the SharedPreferences read.
package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;

public class q7_2 {
    public final SharedPreferences e;

    public q7_2(SharedPreferences prefs) {
        this.e = prefs;
    }
}
