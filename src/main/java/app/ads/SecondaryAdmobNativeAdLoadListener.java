/*
 * Stores a loaded secondary AdMob native ad in NativeAdLoader and sets secondaryAdmobLoadState to
 * 2, meaning an ad is stored.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class SecondaryAdmobNativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd)
    {
        NativeAdLoader.secondaryAdmobAd = nativeAd;
        NativeAdLoader.secondaryAdmobLoadState = 2;
    }
}
