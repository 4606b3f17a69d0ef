// Stand-in for Google Mobile Ads' internal remote video controller interface.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import sdk.VideoLifecycleCallbacksWrapper;

public interface RemoteVideoController {
    void setVideoLifecycleCallbacks(VideoLifecycleCallbacksWrapper callbacks) throws RemoteException;
}
