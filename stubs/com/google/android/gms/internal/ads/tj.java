// Stand-in for Google Mobile Ads' internal ad loader: holds what the builder collected.
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.ads3.AdRequestConfig;
import app.ads3.NativeListeners;
import com.google.android.gms.ads.internal.client.n_2;
import com.google.android.gms.ads.internal.client.t_2;

public final class tj implements t_2 {
    public final Context context;
    public final dg engine;
    public final AdRequestConfig config;
    public final NativeListeners listeners;
    public final n_2 adListener;

    public tj(Context context, dg engine, AdRequestConfig config, NativeListeners listeners, n_2 adListener) {
        this.context = context;
        this.engine = engine;
        this.config = config;
        this.listeners = listeners;
        this.adListener = adListener;
    }
}
