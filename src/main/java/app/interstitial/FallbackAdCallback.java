/*
 * Full-screen callback that reports to AdManager rather than AdManager2. On a failed show or a
 * dismissal it clears AdManager.admobInterstitial, reports to AdManager.tracker, then calls
 * AdManager.initSequence with the activity it was built with, in that order in both cases.
 */
package app.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;


public class FallbackAdCallback extends FullScreenContentCallback {
    public final Activity activity;

    public FallbackAdCallback(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent(){
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError){
        AdManager.admobInterstitial = null;
        AdManager.tracker.onAdFailed();
        AdManager.initSequence(activity);
    }

    @Override
    public void onAdDismissedFullScreenContent(){
        AdManager.admobInterstitial = null;
        AdManager.tracker.onAdClosed();
        AdManager.initSequence(activity);
    }
}
