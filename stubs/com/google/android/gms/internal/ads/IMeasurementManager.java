// Stand-in for Google Mobile Ads' internal measurement manager interface: initialize() hands it the
// context and the measurement buffer.
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.BinderWrapper;

public interface IMeasurementManager extends IInterface {
    void initialize(BinderWrapper<?> context, MeasurementBufferWrapper buffer) throws RemoteException;
}
