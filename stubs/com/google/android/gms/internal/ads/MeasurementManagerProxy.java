// Stand-in for Google Mobile Ads' internal proxy for a remote measurement manager binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.BinderWrapper;

public final class MeasurementManagerProxy implements IMeasurementManager {
    public final IBinder remote;

    public MeasurementManagerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void initialize(BinderWrapper<?> context, MeasurementBufferWrapper buffer) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.measurement.IMeasurementManager");
            data.writeStrongBinder(context);
            remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
