// Stand-in for Google Mobile Ads' FullScreenContentCallback under the renamed wrapper name the
// code uses (adcore.AdEventCallback): the events of a shown full-screen ad.
package adcore;

import com.google.android.gms.ads.a_2;

public abstract class AdEventCallback {

    public void onAdShowed() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(a_2 adError) {
    }
}
