// Stand-in for the measurement SDK's internal session the ads SDK opens (one per process).
package app.measurement;

import android.content.Context;
import android.os.Bundle;

import app.analytics.MeasurementBuffer;

public final class AnalyticsSession {
    public static volatile AnalyticsSession instance;

    public final Context context;
    public final String logTag;
    public final String origin;
    public final String appId;
    public final Bundle params;
    public final MeasurementBuffer measurementBuffer = new MeasurementBuffer();

    public AnalyticsSession(Context context, String logTag, String origin, String appId, Bundle params) {
        this.context = context;
        this.logTag = logTag;
        this.origin = origin;
        this.appId = appId;
        this.params = params;
    }
}
