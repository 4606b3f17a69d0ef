/*
 * Drives SplashAdLauncher and SplashAdTimer on the Robolectric main looper. It checks that the
 * terms-of-use screen opens exactly once in three cases: after the splash ad is dismissed, after a
 * failed load and one retry with a fallback unit, or when the timer stops waiting for MobileAds.
 * Shared static state, such as the ad flags, the fail registry and the ready flag, is set in each
 * test after AppHost.coldStart.
 */
package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.eltaria.livevideocall7.Activity.ASTermAndConditionsModule.ASTermsOfUseActivity;
import com.eltaria.livevideocall7.Ads.AdsActivity.SplashActivity;
import com.eltaria.livevideocall7.AppHost;
import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import ads.helper.AdUtils;
import ads.helper.AdsConfig;
import ads.helper.FailedAdsRegistry;
import model.AdNetworkModel;
import model.AdsResponseModel;

@RunWith(RobolectricTestRunner.class)
public class SplashAdLauncherTest {

    private SplashActivity splash;

    @Before
    public void setUp() throws Exception {
        AppHost.coldStart();
        AdsResponseModel flags = new AdsResponseModel();
        flags.appOpenStatus = "1";
        flags.appListStatus = 0;
        AdsConfig.adsResponse = flags;
        // The activity is built but not taken through its lifecycle.
        splash = Robolectric.buildActivity(SplashActivity.class).get();
    }

    private static ShadowLooper mainLooper() {
        return shadowOf(Looper.getMainLooper());
    }

    private void assertNextScreenOpened() {
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The next screen must be the terms-of-use activity, and the splash must be finishing.
        assertEquals(ASTermsOfUseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAdShowsBeforeTheNextScreen() {
        SplashAdLauncher.flag = "1";
        SplashAdLauncher.showAd(splash, "ca-app-pub-3940256099942544/3419835294");

        // Loaded, then shown: the next screen still waits for the dismissal.
        mainLooper().runOneTask();
        mainLooper().runOneTask();
        // Nothing starts while the ad is still on screen; idling the looper then runs the
        // dismissal.
        assertNull(shadowOf(splash).getNextStartedActivity());
        mainLooper().idle();

        assertNextScreenOpened();
    }

    @Test
    public void noFillRetriesOnceWithTheFallbackThenOpensTheNextScreen() {
        MobileAds.noFill = true;
        // The registry pairs the failing id "g" with the fallback "gs", which the single retry
        // uses.
        FailedAdsRegistry.appOpenFailAds.add(new AdNetworkModel("g", "gs"));
        SplashAdLauncher.currentAdId = "g";
        SplashAdLauncher.flag = "1";

        SplashAdLauncher.showAd(splash, "ca-app-pub-3940256099942544/3419835294");
        mainLooper().idle();

        assertEquals("gs", SplashAdLauncher.currentAdId);
        assertEquals("0", SplashAdLauncher.flag);
        assertNextScreenOpened();
        // A second started activity here would mean the screen opened twice.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void timerShowsTheAdOnceMobileAdsIsReady() {
        AdUtils.isMobileAdsReady = false;
        // With a 10000 ms span and 500 ms steps, 1.2 seconds of ticks start nothing while
        // MobileAds is not ready.
        new SplashAdTimer(10000, 500, splash, "unit").start();
        mainLooper().idleFor(Duration.ofMillis(1200));
        assertNull(shadowOf(splash).getNextStartedActivity());

        AdUtils.isMobileAdsReady = true;
        // The first tick after the flag flips shows the ad; idling then lets it finish and open
        // the screen.
        mainLooper().idleFor(Duration.ofMillis(500));
        mainLooper().idle();

        assertNextScreenOpened();
        // The cancelled timer does not open the screen a second time.
        mainLooper().idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void timerOpensTheNextScreenWithoutAdWhenMobileAdsNeverGetsReady() {
        AdUtils.isMobileAdsReady = false;
        new SplashAdTimer(10000, 500, splash, "unit").start();

        // When the 10 seconds run out with MobileAds still not ready, the screen opens without an
        // ad.
        mainLooper().idleFor(Duration.ofSeconds(10));

        assertNextScreenOpened();
    }
}
