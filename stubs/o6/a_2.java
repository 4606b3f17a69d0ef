// Stand-in for Google Mobile Ads' AppOpenAd under the obfuscated name the code uses (o6.a_2):
// b = load (with its AppOpenAdLoadCallback, o6.a_2.a_3), answered on the main looper with a plain
// ad (or no fill while MobileAds.noFill is set); c = set the full-screen callback; d = show,
// reporting shown, then dismissed.
package o6;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.e_2;

import m6.c_2;
import m6.g_2;

import adscreen.AdScreen;

public class a_2 {

    private g_2 callback;

    public abstract static class a_3 {

        public void c(e_2 loadAdError) {
        }

        public void d(Object appOpenAd) {
        }
    }

    public static void b(Context context, String adUnitId, c_2 request, int orientation, a_3 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.noFill) {
                loadCallback.c(new e_2(3, "No fill."));
            } else {
                loadCallback.d(new a_2());
            }
        });
    }

    public void c(g_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        AdScreen.show(activity, () -> callback.e(), () -> callback.b());
    }
}
