// Stand-in for Google Ad Manager's AdManagerInterstitialAd under the renamed wrapper name the code
// uses (rewarded.RewardedInterstitialAd): loadRewarded answers on the main looper with a plain ad
// (or no fill while MobileAds.noFill is set); show reports shown, then dismissed.
package rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.e_2;

import adcore.AdEventCallback;
import adrewarded.RewardedAdRequest;

import adscreen.AdScreen;

public class RewardedInterstitialAd {

    private AdEventCallback callback;

    public static void loadRewarded(Context context, String adUnitId, RewardedAdRequest request, RewardedLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.noFill) {
                loadCallback.onLoadFailed(new e_2(3, "No fill."));
            } else {
                loadCallback.onLoaded(new RewardedInterstitialAd());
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
