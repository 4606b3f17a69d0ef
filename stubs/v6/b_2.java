// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback under the obfuscated name the code
// uses (v6.b_2): c = failed to load, d = loaded (the ad, a v6.a_2).
package v6;

import com.google.android.gms.ads.e_2;

public abstract class b_2 {

    public void c(e_2 loadAdError) {
    }

    public void d(Object interstitialAd) {
    }
}
