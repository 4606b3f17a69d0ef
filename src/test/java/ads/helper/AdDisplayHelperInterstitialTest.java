/*
 * Each test fills an AdsResponseModel, installs it in AdsConfig and marks the three SDKs ready. It
 * then calls one AdDisplayHelper entry point and idles the main looper so the queued load, show
 * and dismiss callbacks run. Finally it checks the loading dialog, AdUtils.timerFinished and the
 * one navigation that must follow. No-fill cases set an SDK's noFill switch and add a "from, to"
 * pair to FailedAdsRegistry.interstitialFailAds, which the helper follows to the next network. All
 * of this state is static and process-wide, so a test that changes a manager's static field
 * restores it in a finally block.
 */
package ads.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.applovin.sdk.AppLovinSdk;
import com.eltaria.livevideocall7.AppHost;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import model.AdNetworkModel;
import model.AdsResponseModel;

/**
 * Navigations through AdDisplayHelper with the stand-in ad networks: the target is reached after
 * the ad is shown and dismissed, after a no-fill (through the fallback registry), and on timeout.
 */
@RunWith(RobolectricTestRunner.class)
public class AdDisplayHelperInterstitialTest {

    private Activity activity;
    private Intent target;
    private AdsResponseModel flags;

    @Rule
    public final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        activity = host.start(new Intent(RuntimeEnvironment.getApplication(), Activity.class));
        // The "screen" extra set to "next" is what assertTargetStarted looks for to recognise this
        // intent among started activities.
        target = new Intent(activity, Activity.class).putExtra("screen", "next");
        flags = new AdsResponseModel();
        // The last four tests switch this to "1" before priming a preloading manager; every other
        // test keeps "0".
        flags.adsEnabled = "0";
        // Chained assignment gives each named field the value 1, so every rotation limit used by
        // the flows is 1. adCycleCount is also 1; finishWithoutAdCycleFinishesAtOnce sets it to 0.
        flags.flags = flags.limitA = 1;
        flags.altLaunchAdFlag = flags.H = flags.limitH = 1;
        flags.broadcastAdFlag = flags.G = flags.limitG = 1;
        flags.interstitialStatus = flags.preloadEnabled = flags.adCycleCount = 1;
        // The helpers read the flags through AdsConfig, so the model is installed there, not
        // passed in.
        AdsConfig.adsResponse = flags;
        // These readiness switches are static AdUtils fields, so each test sets them again.
        AdUtils.isMobileAdsReady = true;
        AdUtils.isAppLovinReady = true;
        AdUtils.isUnityReady = true;
    }

    private static void idle() {
        // Runs every task due now on the main looper without moving the clock. Posted load and
        // dismiss callbacks therefore complete, while delayed tasks such as the 15-second timer
        // stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertTargetStarted() {
        // getNextStartedActivity removes intents in order. The null from the second call proves
        // the target was started exactly once.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("next", started.getStringExtra("screen"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void launchIntentShowsGoogleAdThenOpensTarget() {
        // A one-entry sequence, so the first turn of the rotation picks "g".
        flags.unitIds = "g";

        AdDisplayHelper.showAdThenLaunchIntent(activity, target, false);

        // Nothing starts synchronously: the call only shows the loading dialog and queues the
        // load.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The dialog is captured now, while loading, so the check after idling is made on this
        // same instance.
        Dialog loading = AdUtils.loadingDialog;
        assertTrue(loading.isShowing());
        idle();
        // The show stopped the 15-second timer; the dismissal opened the target.
        assertTrue(AdUtils.timerFinished);
        assertFalse(loading.isShowing());
        assertTargetStarted();
    }

    @Test
    public void launchIntentFallsBackToFacebookOnGoogleNoFill() {
        flags.unitIds = "g";
        // The Google load fails, and the registry pair sends the helper from "g" on to "f".
        MobileAds.noFill = true;
        FailedAdsRegistry.interstitialFailAds.add(new AdNetworkModel("g", "f"));

        AdDisplayHelper.showAdThenLaunchIntent(activity, target, true);
        idle();

        // AdManager2.adKey records the network of the retry, proving the fallback was taken.
        assertEquals("f", app.interstitial.AdManager2.adKey);
        assertTrue(AdUtils.timerFinished);
        assertTargetStarted();
        // The third argument, true in this test, is paired with the check that the calling screen
        // finishes after navigating.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launchIntentAltShowsAppLovinAdThenOpensTarget() {
        flags.unitIds = "a";

        AdDisplayHelper.showAdThenLaunchIntentAlt(activity, target, false);
        // Navigation waits for the AppLovin show and dismissal that happen during the next idle.
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle();

        assertTrue(AdUtils.timerFinished);
        assertTargetStarted();
    }

    @Test
    public void launchIntentAltOpensTargetWhenTheWholeChainHasNoFill() {
        flags.unitIds = "a";
        // Both AppLovin and Unity fail, and the only registry pair is "a" to "u", so the chain
        // stops after Unity.
        AppLovinSdk.noFill = true;
        UnityAds.noFill = true;
        FailedAdsRegistry.interstitialFailAds.add(new AdNetworkModel("a", "u"));

        AdDisplayHelper.showAdThenLaunchIntentAlt(activity, target, false);
        Dialog loading = AdUtils.loadingDialog;
        idle();

        // AppLovin, then Unity failed; the recheck list has nothing for "u".
        assertEquals("0", app.ads4.InterstitialManager.adType);
        assertFalse(loading.isShowing());
        assertTargetStarted();
        // The timer was stopped with the failure: no second navigation 15 s later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void launchIntentAltOpensTargetWhenTheTimerRunsOut() {
        flags.unitIds = "u";
        // A Unity load already in flight that never answers.
        app.ads4.InterstitialManager.unityLoading = true;
        // unityLoading is static, so the finally block clears it even when an assertion fails;
        // otherwise later tests would start with a load that never answers.
        try {
            AdDisplayHelper.showAdThenLaunchIntentAlt(activity, target, false);
            Dialog loading = AdUtils.loadingDialog;
            idle();
            // Still no navigation after idling, because the pending Unity load never calls back.
            assertNull(shadowOf(activity).getNextStartedActivity());

            // idleFor moves the clock 15 s ahead, so the delayed timeout task runs and performs
            // the navigation itself.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));

            assertTrue(AdUtils.timerFinished);
            assertFalse(loading.isShowing());
            assertTargetStarted();
        } finally {
            app.ads4.InterstitialManager.unityLoading = false;
        }
    }

    @Test
    public void broadcastIntentShowsUnityAdThenSendsTheBroadcast() {
        flags.unitIds = "u";

        // Even with a null intent the helper sends exactly one broadcast, whose action is
        // AdUtils.identifyActivityName.
        AdDisplayHelper.showAdThenBroadcastIntent(activity, null, false);
        idle();

        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(1, broadcasts.size());
        assertEquals(AdUtils.identifyActivityName, broadcasts.get(0).getAction());
        assertTrue(AdUtils.timerFinished);
    }

    @Test
    public void broadcastIntentFallsBackToAdManagerOnUnityNoFill() {
        flags.unitIds = "u";
        UnityAds.noFill = true;
        FailedAdsRegistry.interstitialFailAds.add(new AdNetworkModel("u", "gs"));

        // With a non-null target, this flow also starts the target after the fallback ad, which
        // assertTargetStarted checks.
        AdDisplayHelper.showAdThenBroadcastIntent(activity, target, false);
        idle();

        // The retry for "gs" is handled by ads.interstitial.InterstitialManager, which keeps the
        // type it used.
        assertEquals("gs", ads.interstitial.InterstitialManager.adType);
        assertTrue(AdUtils.timerFinished);
        assertTargetStarted();
    }

    @Test
    public void finishShowsAdManagerAdThenFinishes() {
        // "gs" with no number takes the first unit of AdUtils.interstitialUnitIds, as
        // AdIdRotatorTest shows.
        flags.unitIds = "gs";

        AdDisplayHelper.showAdThenFinish(activity);
        // The activity is not finished yet, because finishing waits for the ad's dismissal during
        // the idle.
        assertFalse(activity.isFinishing());
        idle();

        assertTrue(AdUtils.timerFinished);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishFallsBackToFacebookOnGoogleNoFill() {
        flags.unitIds = "gs";
        MobileAds.noFill = true;
        FailedAdsRegistry.interstitialFailAds.add(new AdNetworkModel("gs", "fs"));

        AdDisplayHelper.showAdThenFinish(activity);
        idle();

        // The fallback "fs" is recorded by ads.interstitial3.InterstitialAdManager, a different
        // manager from the one that handles "gs".
        assertEquals("fs", ads.interstitial3.InterstitialAdManager.adType);
        assertTrue(AdUtils.timerFinished);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishWithoutAdCycleFinishesAtOnce() {
        // With adCycleCount 0 the activity finishes synchronously, so no looper idle is needed
        // before the check.
        flags.adCycleCount = 0;

        AdDisplayHelper.showAdThenFinish(activity);

        assertTrue(activity.isFinishing());
    }

    // The preloading managers, primed as SplashActivity primes them, show their ad at once.

    @Test
    public void launchIntentShowsThePreloadedAd() {
        // Each of these tests primes a different manager with its network, then idles so the
        // preload completes before the helper is called.
        flags.adsEnabled = "1";
        flags.unitIds = "gs";
        app.interstitial.AdManager.initSequence(activity);
        idle();

        AdDisplayHelper.showAdThenLaunchIntent(activity, target, false);
        // Even with an ad ready, navigation waits for the show and dismissal that run during the
        // next idle.
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle();

        assertTargetStarted();
    }

    @Test
    public void launchIntentAltShowsThePreloadedAd() {
        flags.adsEnabled = "1";
        flags.unitIds = "a";
        // "a" is primed through app.ads4.InterstitialManagerAlt.resume.
        app.ads4.InterstitialManagerAlt.resume(activity);
        idle();

        AdDisplayHelper.showAdThenLaunchIntentAlt(activity, target, false);
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle();

        assertTargetStarted();
    }

    @Test
    public void broadcastIntentShowsThePreloadedAd() {
        flags.adsEnabled = "1";
        flags.unitIds = "f";
        // "f" is primed through ads.interstitial.InterstitialManagerAlt.prepareAndLoad.
        ads.interstitial.InterstitialManagerAlt.prepareAndLoad(activity);
        idle();

        AdDisplayHelper.showAdThenBroadcastIntent(activity, target, false);
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle();

        assertTargetStarted();
    }

    @Test
    public void finishShowsThePreloadedAd() {
        flags.adsEnabled = "1";
        flags.unitIds = "u";
        // "u" is primed through ads.interstitial3.InterstitialAdManagerRetry.prepareState.
        ads.interstitial3.InterstitialAdManagerRetry.prepareState(activity);
        idle();

        AdDisplayHelper.showAdThenFinish(activity);
        // The finish waits for the preloaded ad to be shown and dismissed during the next idle.
        assertFalse(activity.isFinishing());
        idle();

        assertTrue(activity.isFinishing());
    }
}
