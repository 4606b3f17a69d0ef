// Stand-in for Google Mobile Ads' internal remote native custom-template ad interface.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public interface g8_2 {
    String x() throws RemoteException;

    List v() throws RemoteException;
}
