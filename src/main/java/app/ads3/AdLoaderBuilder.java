/*
 * Gathers an ad loader's settings and then builds the loader from them. Each setter writes either
 * into the shared request configuration or into the listener registry. build() works out the
 * request's format-type list from which native listeners are present and copies the
 * custom-template IDs into a list. It then fills in a default size spec if none was set and passes
 * the context, adapter creator, configuration, listeners and ad listener to AdLoaderImpl. Setters
 * may run in any order before build(). A later call overwrites an earlier value. setViewOptions
 * and setPublisherOptions both write manualImpressions, so the last one called with a non-null
 * argument decides it.
 */
package app.ads3;

import android.content.Context;

import com.google.android.gms.ads.internal.client.IAdListener;
import com.google.android.gms.ads.internal.client.IAdLoader;
import com.google.android.gms.ads.internal.client.IAdLoaderBuilder;
import com.google.android.gms.internal.ads.AdLoaderImpl;
import com.google.android.gms.internal.ads.IAdapterCreator;
import com.google.android.gms.internal.ads.IOnAdViewLoadedListener;
import com.google.android.gms.internal.ads.IOnAppInstallAdLoadedListener;
import com.google.android.gms.internal.ads.IOnContentAdLoadedListener;
import com.google.android.gms.internal.ads.IOnCustomClickListener;
import com.google.android.gms.internal.ads.IOnCustomTemplateAdLoadedListener;
import com.google.android.gms.internal.ads.IOnCustomTemplateClickListener;
import com.google.android.gms.internal.ads.IOnUnifiedNativeAdLoadedListener;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;

import java.util.ArrayList;

import androidx.collection.SimpleArrayMap;
import config.AppEventConfig;
import config.MediaSettings;
import config.SizeSpec;
import options.PublisherOptions;
import options.ViewOptions;

/**
 * Collects listeners and options, then builds the ad loader in build().
 */
public final class AdLoaderBuilder extends IAdLoaderBuilder {
    /**
     * build() fills formatTypes, templateIds and sizeSpec on this same instance, then passes it to
     * the loader as is.
     */
    public final AdRequestConfig requestBuilder = new AdRequestConfig();
    public IAdListener adListener;
    /**
     * Native-format listeners; build() wraps them in a NativeListeners before checking which are
     * present.
     */
    public final ListenerRegistry listeners = new ListenerRegistry();
    public final Context context;
    public final IAdapterCreator adapterCreator;

    /**
     * The ad unit ID goes straight into the request configuration; the context and adapter creator
     * are kept only for build().
     */
    public AdLoaderBuilder(IAdapterCreator adapterCreator, Context context, String adUnit) {
        this.adapterCreator = adapterCreator;
        this.requestBuilder.adUnitId = adUnit;
        this.context = context;
    }

    @Override
    public final void setAdListener(IAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public final void setAppEventConfig(AppEventConfig appEventListener) {
        this.requestBuilder.appEventConfig = appEventListener;
    }

    @Override
    public final void setContentAdListener(IOnContentAdLoadedListener contentAdListener) {
        this.listeners.contentAdListener = contentAdListener;
    }

    @Override
    public final void setCustomClickListener(IOnCustomClickListener customClickListener) {
        this.listeners.customClickListener = customClickListener;
    }

    @Override
    public final void addCustomTemplateAdListener(String templateId, IOnCustomTemplateAdLoadedListener listener, IOnCustomTemplateClickListener clickListener) {
        // Keys are template IDs, so adding the same ID again replaces its listener. A null click
        // listener leaves any earlier click listener for that ID in place.
        this.listeners.templateListeners.put(templateId, listener);
        if (clickListener != null) {
            this.listeners.templateClickListeners.put(templateId, clickListener);
        }
    }

    @Override
    public final void setNativeAdOptions(NativeAdOptionsParcel nativeAdOptions) {
        AdRequestConfig requestConfig = this.requestBuilder;
        requestConfig.adOptions = nativeAdOptions;
        // Setting native ad options also replaces the video settings with a fixed
        // MediaSettings(false, true, false).
        requestConfig.videoSettings = new MediaSettings(false, true, false);
    }

    @Override
    public final void setViewOptions(ViewOptions viewOptions) {
        AdRequestConfig requestConfig = this.requestBuilder;
        requestConfig.viewOptions = viewOptions;
        // A null argument clears viewOptions but keeps the earlier manualImpressions and
        // viewDelegate values.
        if (viewOptions != null) {
            requestConfig.manualImpressions = viewOptions.manualImpressions;
            requestConfig.viewDelegate = viewOptions.delegate;
        }
    }

    @Override
    public final void setUnifiedNativeAdListener(IOnUnifiedNativeAdLoadedListener unifiedAdListener) {
        this.listeners.unifiedAdListener = unifiedAdListener;
    }

    @Override
    public final void setNativeOptions(NativeOptions options) {
        this.requestBuilder.nativeOptions = options;
    }

    @Override
    public final void setAppInstallAdListener(IOnAppInstallAdLoadedListener appInstallAdListener) {
        this.listeners.appInstallAdListener = appInstallAdListener;
    }

    @Override
    public final void setPublisherOptions(PublisherOptions options) {
        AdRequestConfig requestConfig = this.requestBuilder;
        requestConfig.publisherOptions = options;
        // Writes the same manualImpressions field as setViewOptions; a null argument leaves it
        // unchanged.
        if (options != null) {
            requestConfig.manualImpressions = options.manualImpressions;
        }
    }

    @Override
    public final void setAdViewListener(IOnAdViewLoadedListener adViewListener, SizeSpec sizeSpec) {
        listeners.adViewListener = adViewListener;
        // A null size spec here is replaced in build() by SizeSpec.defaultSpec().
        requestBuilder.sizeSpec = sizeSpec;
    }

    @Override
    public final IAdLoader build() {
        NativeListeners nativeListeners = new NativeListeners(listeners);
        AdRequestConfig requestConfig = requestBuilder;
        // Adds one code string for each kind of listener that is present, in a fixed order. For
        // example, with a unified listener and a content listener set, the list is ["6", "2"]. Any
        // number of template listeners adds a single "3".
        ArrayList arrayList = new ArrayList();
        if (nativeListeners.unifiedAdListener != null) {
            arrayList.add(Integer.toString(6));
        }
        if (nativeListeners.appInstallListener != null) {
            arrayList.add(Integer.toString(1));
        }
        if (nativeListeners.contentListener != null) {
            arrayList.add(Integer.toString(2));
        }
        if (!nativeListeners.customTemplateListeners.isEmpty()) {
            arrayList.add(Integer.toString(3));
        }
        if (nativeListeners.instreamListener != null) {
            arrayList.add(Integer.toString(7));
        }
        // Assigned fresh on every call, so a second build() replaces the list rather than
        // appending to it.
        requestConfig.formatTypes = arrayList;
        SimpleArrayMap templateMap = nativeListeners.customTemplateListeners;
        // Template IDs are copied in the map's index order through keyAt.
        arrayList = new ArrayList(templateMap.size());
        for (int i = 0; i < templateMap.size(); i++) {
            arrayList.add((String) templateMap.keyAt(i));
        }
        requestConfig.templateIds = arrayList;
        // The default is written back into the configuration, so later builds see it as already
        // set.
        if (requestConfig.sizeSpec == null) {
            requestConfig.sizeSpec = SizeSpec.defaultSpec();
        }
        // adListener is null here if setAdListener was never called.
        return new AdLoaderImpl(context, adapterCreator, requestBuilder, nativeListeners, adListener);
    }
}
