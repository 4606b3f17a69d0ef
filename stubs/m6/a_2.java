// Stand-in for Google Mobile Ads' AdListener under its obfuscated name (m6.a_2): c() receives a failed load's
// error as the obfuscated LoadAdError (e_2).
package m6;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.e_2;

public abstract class a_2 extends AdListener {
    public void c(e_2 loadAdError) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        c(new e_2(loadAdError.code, loadAdError.message));
    }
}
