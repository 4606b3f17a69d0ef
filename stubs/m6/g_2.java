// Stand-in for Google Mobile Ads' FullScreenContentCallback under the obfuscated name the code uses
// (m6.g_2): a = clicked, b = dismissed, c = failed to show, d = impression, e = shown.
package m6;

import com.google.android.gms.ads.a_2;

public abstract class g_2 {

    public void a() {
    }

    public void b() {
    }

    public void c(a_2 adError) {
    }

    public void d() {
    }

    public void e() {
    }
}
