// Stand-in for Google Ad Manager's AdManagerInterstitialAd under the renamed wrapper name the code
// uses (adsmanager.RewardedInterstitialAd): loadAd answers on the main looper with a plain ad (or
// no fill while MobileAds.noFill is set); show reports shown, then dismissed.
package adsmanager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import admob.AdEventCallback;
import adrewarded.RewardedAdRequest;

import adscreen.AdScreen;

public class RewardedInterstitialAd {

    private AdEventCallback callback;

    public static void loadAd(Context context, String adUnitId, RewardedAdRequest request, RewardedLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.noFill) {
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            } else {
                loadCallback.onAdLoaded(new RewardedInterstitialAd());
            }
        });
    }

    public void setCallback(AdEventCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        AdScreen.show(activity, () -> callback.onAdShown(), () -> callback.onAdDismissed());
    }
}
