// Stand-in for Google Mobile Ads' internal shared-preferences settings store: in-memory values that
// loading from the "admob" preferences fills, under lock a; w() marks the load finished.
package com.google.android.gms.ads.internal.util;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import app.ads3.AppSettings;

public class l_2 {
    public final Object a = new Object();
    public final CountDownLatch loaded = new CountDownLatch(1);
    public SharedPreferences f;
    public SharedPreferences.Editor g;
    public boolean h = true;
    public String i;
    public String j;
    public boolean k;
    public String l = "";
    public String m = "";
    public String n = "";
    public int o = -1;
    public AppSettings p = new AppSettings("", 0);
    public long q;
    public long r = -1;
    public int s = -1;
    public int t = -1;
    public Set<String> u = Collections.emptySet();
    public JSONObject v = new JSONObject();
    public boolean w = true;
    public boolean x = true;
    public String y;
    public String z = "{}";
    public boolean A;
    public String B = "";
    public int C = -1;
    public int D = -1;
    public long E;

    public void w() {
        loaded.countDown();
    }
}
