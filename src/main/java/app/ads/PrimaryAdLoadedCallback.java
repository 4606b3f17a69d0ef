/*
 * On a "g" load, stores the ad with state 2, which refreshAdLayouts needs before it shows an ad,
 * then refreshes at once.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class PrimaryAdLoadedCallback implements NativeAd.OnNativeAdLoadedListener {

    @Override // NativeAd.OnNativeAdLoadedListener
    public void onNativeAdLoaded(NativeAd nativeAdData) {
        ExtraNativeAdManager.gmsNativeAd = nativeAdData;
        ExtraNativeAdManager.gmsNativeAdState = 2;
        ExtraNativeAdManager.refreshAdLayouts();
    }
}
