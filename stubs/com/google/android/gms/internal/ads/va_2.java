// Stand-in for Google Mobile Ads' internal wrapper of the measurement buffer.
package com.google.android.gms.internal.ads;

import app.analytics.MeasurementBuffer;

public final class va_2 {
    public final MeasurementBuffer buffer;

    public va_2(MeasurementBuffer buffer) {
        this.buffer = buffer;
    }
}
