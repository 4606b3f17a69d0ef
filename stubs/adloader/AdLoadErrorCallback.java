// Stand-in for Google Mobile Ads' AdListener under a renamed name (adloader.AdLoadErrorCallback), whose
// onAdFailedToLoad takes the error as the obfuscated LoadAdError (e_2).
package adloader;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.e_2;

public abstract class AdLoadErrorCallback extends AdListener {
    public void onAdFailedToLoad(e_2 loadAdError) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        onAdFailedToLoad(new e_2(loadAdError.code, loadAdError.message));
    }
}
