/*
 * Checks that leaving the trending list and coming back shows an app-open ad over it. leave pauses
 * and stops the top screen, comeBack restarts and resumes it, and awaitAd runs main-looper tasks
 * one at a time until an AdScreen dialog shows, asserting that no screen opened first.
 */
package com.eltaria.livevideocall7.Ads.AdsAllFormateClass.AppOpen;

import static org.junit.Assert.assertFalse;

import com.eltaria.livevideocall7.Ads.AdsActivity.AdsAppListActivity;
import com.eltaria.livevideocall7.AppHost;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app-open ad on coming back to the started app. */
@RunWith(RobolectricTestRunner.class)
public class AdsAppOpenClassTest {

    @Rule
    public final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
    }

    @Test
    public void comingBackToTheAppShowsTheAppOpenAd() throws Exception {
        host.launch();
        host.settleUntil(() -> host.current() instanceof AdsAppListActivity, 20);
        host.leave();
        host.comeBack();
        host.awaitAd();
        // One more clock second lets the ad's dismissal finish before the showing flag is read.
        host.settle(1);
        // Dismissed: the next ad is already loading or loaded.
        assertFalse(AdsAppOpenClass.isShowingAd);
    }
}
