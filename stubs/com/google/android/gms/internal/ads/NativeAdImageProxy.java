// Stand-in for Google Mobile Ads' internal proxy for a remote native-ad image binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class NativeAdImageProxy implements INativeAdImage {
    public final IBinder remote;

    public NativeAdImageProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
