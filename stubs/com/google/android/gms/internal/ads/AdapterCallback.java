// Stand-in for Google Mobile Ads' internal callback given the adapter once connected.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface AdapterCallback {
    void onAdapterConnected(RemoteAdapter adapter) throws RemoteException;
}
