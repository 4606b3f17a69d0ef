// Stand-in for Google Mobile Ads' internal shared-preferences settings store: in-memory values that
// loading from the "admob" preferences fills, under its lock; markLoaded() marks the load finished.
package com.google.android.gms.ads.internal.util;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import app.ads3.AppSettings;

public class PreferencesStore {
    public final Object lock = new Object();
    public final CountDownLatch loaded = new CountDownLatch(1);
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public boolean useHttps = true;
    public String contentUrlHashes;
    public String contentVerticalHashes;
    public boolean gadIdless;
    public String gdprApplies = "";
    public String tcString = "";
    public String purposeConsents = "";
    public int hasConsentForCookies = -1;
    public AppSettings appSettings = new AppSettings("", 0);
    public long appLastBackgroundTimeMs;
    public long firstAdRequestTimeMs = -1;
    public int requestInSessionCount = -1;
    public int versionCode = -1;
    public Set<String> neverPoolSlots = Collections.emptySet();
    public JSONObject nativeAdvancedSettings = new JSONObject();
    public boolean contentUrlOptedOut = true;
    public boolean contentVerticalOptedOut = true;
    public String displayCutout;
    public String inspectorInfo = "{}";
    public boolean linkedDevice;
    public String linkedAdUnit = "";
    public int appMeasurementNpa = -1;
    public int sdAppMeasureNpa = -1;
    public long sdAppMeasureNpaTs;

    public void markLoaded() {
        loaded.countDown();
    }
}
