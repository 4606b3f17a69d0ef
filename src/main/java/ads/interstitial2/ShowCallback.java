/*
 * Handles full-screen events for the Ad Manager interstitial once LoadCallback has attached it.
 * Dismissal and show failure both empty adManagerAd, report to the tracker and start a new cycle
 * through prepareAdType.
 */
package ads.interstitial2;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import adflow.AdFlowHandler;
import ads.helper.AdUtils;

public class ShowCallback extends FullScreenContentCallback {
    public final Activity activity;

    public ShowCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The ad is nulled before prepareAdType because loadAdForType skips "gs" codes while
        // adManagerAd is set, so a new cycle on the same code would otherwise load nothing.
        InterstitialManager2.adManagerAd = null;
        InterstitialManager2.tracker.onAdClosed();
        InterstitialManager2.prepareAdType(activity);
        AdFlowHandler tracker = InterstitialManager2.tracker;
        String str = InterstitialManager2.adType;
        String adAppId = AdUtils.adAppId;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Same order as dismissal; the only change is that the tracker gets onAdFailedToShow
        // instead of onAdClosed.
        InterstitialManager2.adManagerAd = null;
        InterstitialManager2.tracker.onAdFailedToShow();
        InterstitialManager2.prepareAdType(activity);
        AdFlowHandler tracker = InterstitialManager2.tracker;
        String str = InterstitialManager2.adType;
        String adAppId = AdUtils.adAppId;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdFlowHandler tracker = InterstitialManager2.tracker;
        String str = InterstitialManager2.adType;
        String adAppId = AdUtils.adAppId;
    }
}
