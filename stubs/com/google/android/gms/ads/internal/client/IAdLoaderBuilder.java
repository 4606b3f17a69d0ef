// Stand-in for Google Mobile Ads' internal ad-loader-builder interface: the calls an
// AdLoader.Builder makes on its remote builder.
package com.google.android.gms.ads.internal.client;

import app.ads3.NativeOptions;
import com.google.android.gms.internal.ads.IOnAdViewLoadedListener;
import com.google.android.gms.internal.ads.IOnAppInstallAdLoadedListener;
import com.google.android.gms.internal.ads.IOnContentAdLoadedListener;
import com.google.android.gms.internal.ads.IOnCustomClickListener;
import com.google.android.gms.internal.ads.IOnCustomTemplateAdLoadedListener;
import com.google.android.gms.internal.ads.IOnCustomTemplateClickListener;
import com.google.android.gms.internal.ads.IOnUnifiedNativeAdLoadedListener;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import config.AppEventConfig;
import config.SizeSpec;
import options.PublisherOptions;
import options.ViewOptions;

public abstract class IAdLoaderBuilder {
    public abstract void setAdListener(IAdListener adListener);

    public abstract void setAppEventConfig(AppEventConfig appEventListener);

    public abstract void setContentAdListener(IOnContentAdLoadedListener listener);

    public abstract void setCustomClickListener(IOnCustomClickListener listener);

    public abstract void addCustomTemplateAdListener(String templateId, IOnCustomTemplateAdLoadedListener listener, IOnCustomTemplateClickListener clickListener);

    public abstract void setNativeAdOptions(NativeAdOptionsParcel nativeAdOptions);

    public abstract void setViewOptions(ViewOptions options);

    public abstract void setUnifiedNativeAdListener(IOnUnifiedNativeAdLoadedListener listener);

    public abstract void setNativeOptions(NativeOptions options);

    public abstract void setAppInstallAdListener(IOnAppInstallAdLoadedListener listener);

    public abstract void setPublisherOptions(PublisherOptions options);

    public abstract void setAdViewListener(IOnAdViewLoadedListener listener, SizeSpec sizeSpec);

    public abstract IAdLoader build();
}
