package app.ads3;

import android.content.Context;

import com.google.android.gms.ads.internal.client.n_2;
import com.google.android.gms.ads.internal.client.t_2;
import com.google.android.gms.ads.internal.client.v_2;
import com.google.android.gms.internal.ads.a9_2;
import com.google.android.gms.internal.ads.d9_2;
import com.google.android.gms.internal.ads.dg;
import com.google.android.gms.internal.ads.g9_2;
import com.google.android.gms.internal.ads.ga_2;
import com.google.android.gms.internal.ads.i9_2;
import com.google.android.gms.internal.ads.l9_2;
import com.google.android.gms.internal.ads.la_2;
import com.google.android.gms.internal.ads.tj;
import com.google.android.gms.internal.ads.y8_2;

import java.util.ArrayList;

import androidx.collection.SimpleArrayMap;
import config.AppEventConfig;
import config.MediaSettings;
import config.SizeSpec;
import options.PublisherOptions;
import options.ViewOptions;

/**
 * Collects listeners and options, then builds the ad loader in j().
 */
public final class AdLoaderBuilder extends v_2 {
    public final AdRequestConfig requestBuilder = new AdRequestConfig();
    public n_2 adListener;
    public final ListenerRegistry listeners = new ListenerRegistry();
    public final Context context;
    public final dg engine;

    public AdLoaderBuilder(dg engine, Context context, String adUnit) {
        this.engine = engine;
        this.requestBuilder.adUnitId = adUnit;
        this.context = context;
    }

    @Override
    public final void H0(n_2 adListener) {
        this.adListener = adListener;
    }

    @Override
    public final void Y1(AppEventConfig appEventListener) {
        this.requestBuilder.appEventConfig = appEventListener;
    }

    @Override
    public final void r3(y8_2 onCustomRenderedAdListener) {
        this.listeners.renderedListener = onCustomRenderedAdListener;
    }

    @Override
    public final void m0(la_2 onCustomClickListener) {
        this.listeners.customClickListener = onCustomClickListener;
    }

    @Override
    public final void j3(String adChoiceImage, g9_2 adChoiceText,  d9_2 customClickListener) {
        ListenerRegistry listenerRegister = this.listeners;
        ((SimpleArrayMap) listenerRegister.templateListeners).put(adChoiceImage, adChoiceText);
        if (customClickListener != null) {
            ((SimpleArrayMap) listenerRegister.templateClickListeners).put(adChoiceImage, customClickListener);
        }
    }

    @Override
    public final void R2(ga_2 nativeAdOptions) {
        AdRequestConfig requestConfig = this.requestBuilder;
        requestConfig.adOptions = nativeAdOptions;
        // Native options always reset video settings to these fixed flags.
        requestConfig.videoSettings = new MediaSettings(false, true, false);
    }

    @Override
    public final void J2(ViewOptions videoOptions) {
        AdRequestConfig requestConfig = this.requestBuilder;
        requestConfig.viewOptions = videoOptions;
        if (videoOptions != null) {
            // Impression handling follows the options last set, whether these or the publisher
            // options.
            requestConfig.manualImpressions = videoOptions.manualImpressions;
            requestConfig.viewDelegate = videoOptions.delegate;
        }
    }

    @Override
    public final void S0(l9_2 onAdMetadataListener) {
        this.listeners.metadataListener = onAdMetadataListener;
    }

    @Override
    public final void v2(NativeOptions options) {
        this.requestBuilder.nativeOptions = options;
    }

    @Override
    public final void U0(a9_2 adClickListener) {
        this.listeners.clickListener = adClickListener;
    }

    @Override
    public final void R1(PublisherOptions adSize) {
        AdRequestConfig requestConfig = this.requestBuilder;
        requestConfig.publisherOptions = adSize;
        if (adSize != null) {
            requestConfig.manualImpressions = adSize.manualImpressions;
        }
    }

    @Override
    public final void f3(i9_2 fullScreenMuteListener, SizeSpec fullScreenContentCallback) {
        listeners.fullScreenListener = fullScreenMuteListener;
        requestBuilder.sizeSpec = fullScreenContentCallback;
    }

    /**
     * Derives the format types from the listeners that are present, for example the unified and
     * custom template listeners give ["6", "3"].
     */
    @Override
    public final t_2 j() {
        ListenerRegistry nativeAdAttacher = listeners;

        NativeListeners nativeAdOptions = new NativeListeners(nativeAdAttacher);
        AdRequestConfig requestConfig = requestBuilder;
        ArrayList arrayList = new ArrayList();
        if (nativeAdOptions.unifiedAdListener != null) {
            arrayList.add(Integer.toString(6));
        }
        if (nativeAdOptions.appInstallListener != null) {
            arrayList.add(Integer.toString(1));
        }
        if (nativeAdOptions.contentListener != null) {
            arrayList.add(Integer.toString(2));
        }
        if (!nativeAdOptions.customTemplateListeners.isEmpty()) {
            arrayList.add(Integer.toString(3));
        }
        if (nativeAdOptions.instreamListener != null) {
            arrayList.add(Integer.toString(7));
        }
        requestConfig.formatTypes = arrayList;
        requestConfig = requestBuilder;
        SimpleArrayMap templateMap = nativeAdOptions.customTemplateListeners;
        // Template ids keep the map's index order.
        arrayList = new ArrayList(templateMap.size());
        for (int i = 0; i < templateMap.size(); i++) {
            arrayList.add((String) templateMap.keyAt(i));
        }
        requestConfig.templateIds = arrayList;
        requestConfig = requestBuilder;
        // When no size was set, the default size spec is used.
        if (requestConfig.sizeSpec == null) {
            requestConfig.sizeSpec = SizeSpec.defaultSpec();
        }
  		return new tj(context, engine, requestBuilder, nativeAdOptions, adListener);
    }
}
