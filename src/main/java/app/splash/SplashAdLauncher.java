package app.splash;

import com.eltaria.livevideocall7.Ads.AdsActivity.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.helper.AdIdRotator;
import ads.helper.FailedAdsRegistry;

/**
 * The app-open ad of the splash screen: loads it for the given unit, shows it, and opens the next
 * screen once it is closed or cannot be had. currentAdId is the rotation id the unit came from;
 * flag "1" allows one retry with that id's fallback after a failed load, like the app-open ad.
 */
public class SplashAdLauncher {

    public static String currentAdId = "0";
    public static String flag = "0";

    /**
     * Each outcome leads to openNextScreen once: on close, on a failed show, or on a failed load
     * with no retry left.
     */
    public static void showAd(SplashActivity activity, String adUnitId) {
        AppOpenAd.load(activity, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        activity.openNextScreen();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        activity.openNextScreen();
                    }
                });
                appOpenAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // flag is cleared first, so a failure of the fallback unit opens the next screen
                // instead of retrying again.
                if (flag.equals("1")) {
                    flag = "0";
                    currentAdId = FailedAdsRegistry.getAppOpenFailAdId(currentAdId);
                    String fallbackUnitId = AdIdRotator.getAppOpenUnitId(currentAdId);
                    // "0" means the rotation has no unit for the fallback id, so the splash moves
                    // on.
                    if (!fallbackUnitId.equals("0")) {
                        showAd(activity, fallbackUnitId);
                        return;
                    }
                }
                activity.openNextScreen();
            }
        });
    }
}
