// Stand-in for Google Mobile Ads' FullScreenContentCallback under the renamed wrapper name the
// code uses (admob.AdEventCallback): the events of a shown full-screen ad.
package admob;

import com.google.android.gms.ads.AdError;

public abstract class AdEventCallback {

    public void onAdShown() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdError adError) {
    }
}
