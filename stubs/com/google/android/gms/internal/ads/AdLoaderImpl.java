// Stand-in for Google Mobile Ads' internal ad loader: holds what the builder collected.
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.ads3.AdRequestConfig;
import app.ads3.NativeListeners;
import com.google.android.gms.ads.internal.client.IAdListener;
import com.google.android.gms.ads.internal.client.IAdLoader;

public final class AdLoaderImpl implements IAdLoader {
    public final Context context;
    public final IAdapterCreator adapterCreator;
    public final AdRequestConfig config;
    public final NativeListeners listeners;
    public final IAdListener adListener;

    public AdLoaderImpl(Context context, IAdapterCreator adapterCreator, AdRequestConfig config, NativeListeners listeners, IAdListener adListener) {
        this.context = context;
        this.adapterCreator = adapterCreator;
        this.config = config;
        this.listeners = listeners;
        this.adListener = adListener;
    }
}
