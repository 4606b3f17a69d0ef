// Stand-in for Google Ad Manager's AdManagerInterstitialAd under the obfuscated name the code uses
// (n6.c_2): f = load, answered on the main looper with a plain ad (or no fill while
// MobileAds.noFill is set); c = set the full-screen callback; e (called as show too) = show,
// reporting shown, then dismissed.
package n6;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.e_2;

import m6.g_2;

import adscreen.AdScreen;

public class c_2 {

    private g_2 callback;

    public static void f(Context context, String adUnitId, a_2 request, d_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.noFill) {
                loadCallback.c(new e_2(3, "No fill."));
            } else {
                loadCallback.d(new c_2());
            }
        });
    }

    public void c(g_2 callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        AdScreen.show(activity, () -> callback.e(), () -> callback.b());
    }

    public void show(Activity activity) {
        e(activity);
    }
}
