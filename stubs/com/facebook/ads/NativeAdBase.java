// Stand-in for Facebook Audience Network's NativeAdBase: loadAd answers on the main looper through the
// config's NativeAdListener, with plain ad texts, or, while AudienceNetworkAds.noFill is set, with a no-fill
// AdError; the views registered for interaction send clicks to the listener until unregisterView.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeAdBase implements Ad {
    public enum MediaCacheFlag { NONE, ALL }

    private final String placementId;
    private String advertiserName, adBodyText, adCallToAction;
    NativeAdListener listener;
    final List<View> registeredViews = new ArrayList<>();

    /**
     * The context is dropped in this stub.
     */
    public NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AudienceNetworkAds.noFill) {
                listener.onError(this, new AdError(1001, "No fill"));
                return;
            }
            // Every load gives the same fixed texts rather than ones the network serves; only the
            // body varies, with the placement id.
            advertiserName = "Facebook advertiser";
            adBodyText = "A plain native ad for " + placementId;
            adCallToAction = "Learn More";
            if (config.mediaCacheFlag == MediaCacheFlag.ALL) {
                listener.onMediaDownloaded(this);
            }
            listener.onAdLoaded(this);
        });
    }

    public boolean hasCallToAction() {
        return adCallToAction != null && !adCallToAction.isEmpty();
    }

    public String getAdCallToAction() {
        return adCallToAction;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAdBodyText() {
        return adBodyText;
    }

    /**
     * Always the English word here, whereas Audience Network gives this label in the device's
     * language.
     */
    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews.clear();
    }

    public class NativeAdLoadConfigBuilder {
        private MediaCacheFlag mediaCacheFlag = MediaCacheFlag.NONE;
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withMediaCacheFlag(MediaCacheFlag mediaCacheFlag) {
            this.mediaCacheFlag = mediaCacheFlag;
            return this;
        }

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(mediaCacheFlag, listener);
        }
    }

    public static class NativeLoadAdConfig {
        final MediaCacheFlag mediaCacheFlag;
        final NativeAdListener listener;

        NativeLoadAdConfig(MediaCacheFlag mediaCacheFlag, NativeAdListener listener) {
            this.mediaCacheFlag = mediaCacheFlag;
            this.listener = listener;
        }
    }
}
