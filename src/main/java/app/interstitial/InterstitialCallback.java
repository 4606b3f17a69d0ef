package app.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.a_2;

import adflow.AdFlowHandler;
import ads.helper.AdUtils;
import adcore.AdEventCallback;

/**
 * Show callback for the rewarded interstitial; both dismiss and show failure clear the held ad,
 * report to the tracker and start a new round.
 */
public class InterstitialCallback extends AdEventCallback {
    public final Activity activity;

    public InterstitialCallback(Activity activity) {this.activity = activity;}

    @Override
    public void onAdDismissed() {
        // Clearing admobRewarded first is needed because loadNextAd returns early while it is
        // non-null.
        AdManager.admobRewarded = null;
        AdManager.tracker.onSuccess();
        // initSequence may begin the next load, so the tracker is updated before it.
        AdManager.initSequence(activity);
        AdFlowHandler tracker_ = AdManager.tracker;
        String sequence_ = AdManager.networkSequence;
        String appId = AdUtils.adAppId;
    }

    @Override
    public void onAdFailedToShow(a_2 e) {
        AdManager.admobRewarded = null;
        AdManager.tracker.onFailure();
        AdManager.initSequence(activity);
        AdFlowHandler tracker_ = AdManager.tracker;
        String sequence_ = AdManager.networkSequence;
        String appId = AdUtils.adAppId;
    }

    @Override
    public void onAdShowed() {
        AdFlowHandler tracker_ = AdManager.tracker;
        String sequence_ = AdManager.networkSequence;
        String appId = AdUtils.adAppId;
    }
}
