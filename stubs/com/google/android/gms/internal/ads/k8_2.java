// Stand-in for Google Mobile Ads' internal proxy for a remote native-ad image binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class k8_2 implements l8_2 {
    public final IBinder remote;

    public k8_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
