// Stand-in for Google Mobile Ads' internal wrapper of the measurement buffer.
package com.google.android.gms.internal.ads;

import app.analytics.MeasurementBuffer;

public final class MeasurementBufferWrapper {
    public final MeasurementBuffer buffer;

    public MeasurementBufferWrapper(MeasurementBuffer buffer) {
        this.buffer = buffer;
    }
}
