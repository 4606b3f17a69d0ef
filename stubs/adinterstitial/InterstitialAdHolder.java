// Stand-in for Google Mobile Ads' InterstitialAd under the renamed wrapper name the code uses
// (adinterstitial.InterstitialAdHolder): load answers on the main looper with a plain ad (or no
// fill while MobileAds.noFill is set); show reports shown, then dismissed.
package adinterstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.e_2;

import adcore.AdEventCallback;
import adcore.AdRequest;

import adscreen.AdScreen;

public class InterstitialAdHolder {

    private AdEventCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.noFill) {
                loadCallback.onAdFailedToLoad(new e_2(3, "No fill."));
            } else {
                loadCallback.onAdLoaded(new InterstitialAdHolder());
            }
        });
    }

    public void setCallback(AdEventCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        AdScreen.show(activity, () -> callback.onAdShowed(), () -> callback.onAdDismissed());
    }
}
