package app.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.e_2;

import adflow.AdFlowHandler;
import ads.helper.AdUtils;
import adcore.AdEventCallback;
import adrewarded.RewardedInterstitialAd;
import adrewarded.RewardedLoadCallback;

/**
 * Load callback for the "gs" networks; success keeps the rewarded ad, failure clears it and
 * advances the fallback phase.
 */
public class AdmobRewardedLoadCallback extends RewardedLoadCallback {
    public final AdEventCallback fallbackCallback;
    public final Activity activity;

    public AdmobRewardedLoadCallback(AdEventCallback fallbackCallback, Activity activity) {
        this.fallbackCallback = fallbackCallback;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(e_2 e) {
        // Cleared before advance so a retry on a "gs" sequence is not blocked by the held-ad
        // check.
        AdManager.admobRewarded = null;
        AdFlowHandler tracker = AdManager.tracker;
        String sequence = AdManager.networkSequence;
        e.toString();
        String appId = AdUtils.adAppId;
        AdManager.admobRewardedLoading = false;
        // advance reads and rewrites phase, so the loading flag must be reset first or a retry on
        // the same network returns early.
        AdManager.advance(activity);
    }

    @Override
    public void onAdLoaded(Object ad) {
        AdManager.admobRewarded = (RewardedInterstitialAd) ad;
        // The ad is only stored here; showing it and its dismiss handling run through
        // fallbackCallback.
        AdManager.admobRewarded.setCallback(fallbackCallback);

        AdFlowHandler tracker = AdManager.tracker;
        String sequence = AdManager.networkSequence;
        String appId = AdUtils.adAppId;
        AdManager.admobRewardedLoading = false;
    }
}
