package app.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import adflow.AdFlowHandler;
import ads.helper.AdUtils;

/**
 * Show callback for the "gs" interstitial; both dismiss and show failure clear the held ad,
 * report to the tracker and start a new round.
 */
public class InterstitialCallback extends FullScreenContentCallback {
    public final Activity activity;

    public InterstitialCallback(Activity activity) {this.activity = activity;}

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clearing gsInterstitial first is needed because loadNextAd returns early while it is
        // non-null.
        AdManager.gsInterstitial = null;
        AdManager.tracker.onSuccess();
        // initSequence may begin the next load, so the tracker is updated before it.
        AdManager.initSequence(activity);
        AdFlowHandler tracker_ = AdManager.tracker;
        String sequence_ = AdManager.networkSequence;
        String appId = AdUtils.adAppId;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError e) {
        AdManager.gsInterstitial = null;
        AdManager.tracker.onFailure();
        AdManager.initSequence(activity);
        AdFlowHandler tracker_ = AdManager.tracker;
        String sequence_ = AdManager.networkSequence;
        String appId = AdUtils.adAppId;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdFlowHandler tracker_ = AdManager.tracker;
        String sequence_ = AdManager.networkSequence;
        String appId = AdUtils.adAppId;
    }
}
