// Stand-in for Google Ad Manager's AdManagerInterstitialAdLoadCallback under the obfuscated name
// the code uses (n6.d_2): c = failed to load, d = loaded (the ad, an n6.c_2).
package n6;

import com.google.android.gms.ads.e_2;

public abstract class d_2 {

    public void c(e_2 loadAdError) {
    }

    public void d(Object interstitialAd) {
    }
}
