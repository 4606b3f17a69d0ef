// Stand-in for Google Mobile Ads' internal ad-loader-builder interface: the calls an
// AdLoader.Builder makes on its remote builder.
package com.google.android.gms.ads.internal.client;

import app.ads3.NativeOptions;
import com.google.android.gms.internal.ads.a9_2;
import com.google.android.gms.internal.ads.d9_2;
import com.google.android.gms.internal.ads.g9_2;
import com.google.android.gms.internal.ads.ga_2;
import com.google.android.gms.internal.ads.i9_2;
import com.google.android.gms.internal.ads.l9_2;
import com.google.android.gms.internal.ads.la_2;
import com.google.android.gms.internal.ads.y8_2;
import config.AppEventConfig;
import config.SizeSpec;
import options.PublisherOptions;
import options.ViewOptions;

public abstract class v_2 {
    public abstract void H0(n_2 adListener);

    public abstract void Y1(AppEventConfig appEventListener);

    public abstract void r3(y8_2 listener);

    public abstract void m0(la_2 listener);

    public abstract void j3(String templateId, g9_2 listener, d9_2 clickListener);

    public abstract void R2(ga_2 nativeAdOptions);

    public abstract void J2(ViewOptions options);

    public abstract void S0(l9_2 listener);

    public abstract void v2(NativeOptions options);

    public abstract void U0(a9_2 listener);

    public abstract void R1(PublisherOptions options);

    public abstract void f3(i9_2 listener, SizeSpec sizeSpec);

    public abstract t_2 j();
}
