// Stand-in for Facebook Audience Network's InterstitialAd: loadAd answers the listener of its
// config on the main looper, loaded with a plain ad (or error 1001, no fill, while
// AudienceNetworkAds.noFill is set); show reports displayed, then dismissed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adscreen.AdScreen;

public class InterstitialAd implements Ad {

    private final Context context;
    private InterstitialAdListener listener;
    private boolean loaded;

    /**
     * The placement id is dropped in this stub, so every placement loads alike.
     */
    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AudienceNetworkAds.noFill) {
                listener.onError(this, new AdError(1001, "No fill"));
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Shows and returns true even when nothing is loaded, unlike Audience Network, whose return
     * value tells whether the ad was shown; onLoggingImpression is never called here.
     */
    public boolean show() {
        loaded = false;
        AdScreen.show(context, () -> listener.onInterstitialDisplayed(this), () -> listener.onInterstitialDismissed(this));
        return true;
    }

    public class InterstitialAdLoadConfigBuilder {

        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }

    public static class InterstitialLoadAdConfig {

        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
