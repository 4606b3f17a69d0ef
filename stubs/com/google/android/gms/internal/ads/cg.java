// Stand-in for Google Mobile Ads' internal measurement manager interface.
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.BinderWrapper;

public interface cg extends IInterface {
    void Q3(BinderWrapper<?> context, va_2 buffer) throws RemoteException;
}
