// Stand-in for Google Mobile Ads' internal remote native custom-template ad interface.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public interface INativeCustomTemplateAd {
    String getCustomTemplateId() throws RemoteException;

    List getImages() throws RemoteException;
}
