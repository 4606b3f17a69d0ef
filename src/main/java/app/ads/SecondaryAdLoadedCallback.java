/*
 * Stores a loaded "gs" ad in its own slot with state 2 so the refresh shows it, then refreshes
 * immediately.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class SecondaryAdLoadedCallback implements NativeAd.OnNativeAdLoadedListener {

    @Override // NativeAd.OnNativeAdLoadedListener
    public void onNativeAdLoaded(NativeAd obj) {

        ExtraNativeAdManager.gmsNativeAdGs = obj;
        ExtraNativeAdManager.gmsNativeAdStateGs = 2;

        ExtraNativeAdManager.refreshAdLayouts();
    }
}
