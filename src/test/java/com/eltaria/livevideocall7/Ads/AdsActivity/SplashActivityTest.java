/*
 * Checks which screen the launcher screen leads to for a given flags reply, driving the app
 * through the AppHost rule against a local backend. Each test may rewrite the reply before
 * launching: flags copies the shared JSON file and overrides values under "Flags", and serve
 * writes the result to a temporary file and points BackendServer.flagsFile at it. Because of this,
 * serve must run before host.launch. Each test then advances the app clock with settle or
 * settleUntil and asserts the current screen, a toast, or the static state of the ad classes.
 */
package com.eltaria.livevideocall7.Ads.AdsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import com.eltaria.livevideocall7.Activity.ASTermAndConditionsModule.ASTermsOfUseActivity;
import com.eltaria.livevideocall7.AppHost;
import com.google.android.gms.ads.nativead.NativeAd;
import com.eltaria.livevideocall7.Ads.AdsAllFormateClass.AppOpen.AdsAppOpenClass;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

import ads.helper.AdsConfig;
import ads.helper.AdsPreferences;
import app.ads2.NativeAdManager;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        // JUnit applies the rule around @Before, so this runs after AppHost's cold start and
        // clears the backend's record of earlier calls.
        AppHost.startBackend();
    }

    /** The Flags data with some flags changed, served by the backend from a file of its own. */
    private static String flags(Object... keyValues) throws Exception {
        // keyValues alternates key and value; for example, ("is_update", 2, "app_version_code",
        // "99") sets Flags.is_update.value to 2 and Flags.app_version_code.value to "99". An odd
        // count fails on keyValues[i + 1], and a key absent from Flags makes getJSONObject throw.
        JSONObject doc = new JSONObject(Files.readString(Path.of("stubs/backend/flags.json")));
        for (int i = 0; i < keyValues.length; i += 2) {
            doc.getJSONObject("Flags").getJSONObject((String) keyValues[i]).put("value", keyValues[i + 1]);
        }
        return doc.toString();
    }

    private static void serve(String body) throws Exception {
        // A fresh temporary file per call leaves the shared stubs file unchanged for the other
        // tests.
        Path file = Files.createTempFile("flags", ".json");
        Files.writeString(file, body);
        BackendServer.flagsFile = file;
    }

    @Test
    public void flagsOpenTheTrendingListWhoseNextLeadsToTerms() throws Exception {
        host.launch();
        // settleUntil returns the current screen once the condition holds or after 200 steps of
        // 100 ms, so a timeout shows up as a wrong class here.
        assertEquals(AdsAppListActivity.class, host.settleUntil(() -> host.current() instanceof AdsAppListActivity, 20).getClass());
        // the daily notification is scheduled
        assertNotNull(shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
        RecyclerView apps = host.current().findViewById(R.id.RV_TrendingApps);
        // RecyclerView adds its item views only on layout, so measure and layout are needed before
        // getChildAt(0) returns a row to click.
        apps.measure(0, 0);
        apps.layout(0, 0, 1000, 2000);
        apps.getChildAt(0).performClick();
        // This reads the started intent before any further settle, since run would take it from
        // the queue and only log it, having no component.
        assertEquals("https://play.google.com/store/apps/details?id=org.example.notes",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        host.current().findViewById(R.id.TV_Next).performClick();
        // The click only requests the next screen; settling lets the host open it.
        host.settle(20);
        assertEquals(ASTermsOfUseActivity.class, host.current().getClass());
    }

    @Test
    public void appListStatusZeroOpensTerms() throws Exception {
        serve(flags("list_ads_priority", 0));
        host.launch();
        assertEquals(ASTermsOfUseActivity.class, host.settleUntil(() -> host.current() instanceof ASTermsOfUseActivity, 20).getClass());
    }

    @Test
    public void failedFlagsRequestWithoutCacheOpensTheNextScreen() throws Exception {
        // A path that does not exist makes the flags request fail, and no reply is cached, so the
        // app moves on without the list.
        BackendServer.flagsFile = Path.of("no-such-file");
        host.launch();
        assertEquals(ASTermsOfUseActivity.class, host.settleUntil(() -> host.current() instanceof ASTermsOfUseActivity, 20).getClass());
    }

    @Test
    public void failedFlagsRequestParsesTheCachedReply() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The reply is cached under the key the app reads before launch, so the failed request
        // falls back to it and still reaches the list.
        AdsPreferences.putString(context, "APIResponce", flags());
        BackendServer.flagsFile = Path.of("no-such-file");
        host.launch();
        assertEquals(AdsAppListActivity.class, host.settleUntil(() -> host.current() instanceof AdsAppListActivity, 20).getClass());
    }

    @Test
    public void malformedReplyOpensTheNextScreen() throws Exception {
        // "[1]" is valid JSON but an array, so it carries no Flags object.
        serve("[1]");
        host.launch();
        assertEquals(ASTermsOfUseActivity.class, host.settleUntil(() -> host.current() instanceof ASTermsOfUseActivity, 20).getClass());
    }

    /** Launches with the Flags changed as given, until the trending list opens. */
    private Activity launchUntilTheList(Object... keyValues) throws Exception {
        serve(flags(keyValues));
        host.launch();
        return host.settleUntil(() -> host.current() instanceof AdsAppListActivity, 20);
    }

    @Test
    public void splashPreloadKeepsTheLoadedGoogleNativeAd() throws Exception {
        launchUntilTheList("show_native", "g");
        assertTrue(NativeAdManager.nativeAd instanceof NativeAd);
        assertEquals(2, NativeAdManager.gLoadState);
    }

    @Test
    public void splashPreloadKeepsTheLoadedSecondGoogleNativeAd() throws Exception {
        launchUntilTheList("show_native", "gs");
        assertTrue(NativeAdManager.nativeAd instanceof NativeAd);
        assertEquals(2, NativeAdManager.gsLoadState);
    }

    @Test
    public void unreadableAdColourLeavesTheAppColoursToTheNativeAd() throws Exception {
        // "light orange" is not a colour string the app can parse, and the parsed response keeps
        // nativeBgColor as "0".
        assertEquals(AdsAppListActivity.class, launchUntilTheList("show_native", "a", "Ads_BG_Color", "light orange").getClass());
        assertEquals(2, NativeAdManager.maxLoadState);
        assertEquals("0", AdsConfig.getAdsResponse().nativeBgColor);
    }

    @Test
    public void replyWithoutFlagsOpensTheNextScreen() throws Exception {
        serve("{\"Trending_Apps\":[]}");
        host.launch();
        assertEquals(ASTermsOfUseActivity.class, host.settleUntil(() -> host.current() instanceof ASTermsOfUseActivity, 20).getClass());
    }

    @Test
    public void offlineTheSplashStays() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the app sees itself offline; settle is used because nothing is
        // awaited, and the splash must still be on top after 10 seconds.
        shadowOf(cm).setActiveNetworkInfo(null);
        host.launch();
        assertEquals(SplashActivity.class, host.settle(10).getClass());
    }

    @Test
    public void updateRules() throws Exception {
        // 2 with a newer required version: the update dialog, and the splash stays
        serve(flags("is_update", 2, "app_version_code", "99"));
        host.launch();
        // The splash stays either way, so the wait is on the toast text instead of a screen
        // change.
        assertEquals(SplashActivity.class, host.settleUntil(() -> "Update Required".equals(ShadowToast.getTextOfLatestToast()), 20).getClass());
        assertEquals("Update Required", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateCheckWithoutAStoreGoesOn() throws Exception {
        // Type 1 checks with the store, which is absent under Robolectric, so the app continues to
        // the list.
        serve(flags("is_update", 1));
        host.launch();
        assertEquals(AdsAppListActivity.class, host.settleUntil(() -> host.current() instanceof AdsAppListActivity, 20).getClass());
    }

    @Test
    public void unknownUpdateTypeStopsOnAnError() throws Exception {
        serve(flags("is_update", 5));
        host.launch();
        assertEquals(SplashActivity.class, host.settleUntil(() -> "oops,something went wrong".equals(ShadowToast.getTextOfLatestToast()), 20).getClass());
        assertEquals("oops,something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noAppOpenAdOverTheSplash() throws Exception {
        // the update dialog keeps the splash up once its app-open ad is loaded
        serve(flags("is_update", 2, "app_version_code", "99"));
        host.launch();
        // The reference is kept once the app-open ad has loaded; leaving and coming back would
        // normally show and replace it, so assertSame shows it was left unused over the splash.
        host.settleUntil(AdsAppOpenClass::isAdAvailable, 20);
        Object ad = AdsAppOpenClass.appOpenAd;
        host.leave();
        host.comeBack();
        host.settle(1);
        assertEquals(SplashActivity.class, host.current().getClass());
        assertSame(ad, AdsAppOpenClass.appOpenAd);
    }
}
