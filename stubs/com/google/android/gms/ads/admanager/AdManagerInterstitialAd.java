// Stand-in for Google Ad Manager's AdManagerInterstitialAd: load answers on the main looper with a
// plain ad (or no fill while MobileAds.noFill is set); show reports shown, then dismissed.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import adscreen.AdScreen;

public class AdManagerInterstitialAd {

    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdManagerAdRequest request, AdManagerInterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.noFill) {
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            } else {
                loadCallback.onAdLoaded(new AdManagerInterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        // No impression is reported; with no callback set this throws, unlike Google Mobile Ads.
        AdScreen.show(activity, () -> callback.onAdShowedFullScreenContent(), () -> callback.onAdDismissedFullScreenContent());
    }
}
