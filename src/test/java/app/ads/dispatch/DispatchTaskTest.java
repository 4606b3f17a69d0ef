/*
 * Exercises DispatchTask, a runnable whose constructor overloads each set up a different job for
 * run(): sending a named event to a listener's sink, loading ad settings from shared preferences
 * into a store, replaying an activity lifecycle onto a callback, delivering a network response,
 * starting one analytics session, routing an asset pack update, or starting a load that must be
 * cancelled when it runs too long. Each test builds the collaborator with its state set by hand,
 * calls run() directly on the test thread and then checks the side effects. The asset pack test
 * also idles the main looper before its assertions, because its holder's handler is bound to that
 * looper.
 */
package app.ads.dispatch;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.ads.Request;
import com.google.android.gms.internal.ads.Response;
import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.ads3.RequestError;
import app.assetpack.AssetPackHolder;
import app.assetpack.AssetPackStorage;
import app.assetpack.AsyncGate;
import app.lifecycle.ActivityLifecycleState;
import app.measurement.AnalyticsSession;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    /**
     * The Robolectric application context, so that shared preferences and bundles work without a
     * device.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eventGoesToTheSinkAndIsDroppedOnceItIsCleared() {
        List<String> events = new ArrayList<>();
        // The sink records the name followed by the map's toString, so the singleton map {id=1}
        // gives "onAdLoaded{id=1}".
        ListenerHolder holder = new ListenerHolder((name, params) -> events.add(name + params));
        new DispatchTask(holder, "onAdLoaded", Collections.singletonMap("id", "1")).run();
        // With the sink cleared, the second run must find null and do nothing rather than throw,
        // so only the first event is recorded.
        holder.eventSink = null;
        new DispatchTask(holder, "onAdClosed", Collections.emptyMap()).run();
        assertEquals(asList("onAdLoaded{id=1}"), events);
    }

    @Test
    public void prefsStoreLoadsStoredSettingsAndKeepsDefaultsForMissingKeys() throws Exception {
        // Seeds the "admob" file that the store reads; apply() updates the in-memory preferences
        // at once, so the task sees these values. Consent and the settings timestamp are left
        // unset so that their defaults can be checked.
        context.getSharedPreferences("admob", 0).edit().putBoolean("use_https", false)
                .putInt("version_code", 42).putString("app_settings_json", "{\"a\":1}")
                .putString("native_advanced_settings", "{\"n\":2}").apply();
        com.google.android.gms.ads.internal.util.PreferencesStore store = new com.google.android.gms.ads.internal.util.PreferencesStore();

        new DispatchTask(store, context).run();

        assertFalse(store.useHttps);
        assertEquals(42, store.versionCode);
        assertEquals("{\"a\":1}", store.appSettings.json);
        // No timestamp was stored, so lastUpdateMs stays at 0.
        assertEquals(0, store.appSettings.lastUpdateMs);
        assertEquals(2, store.nativeAdvancedSettings.getInt("n"));
        // The consent key is absent, which leaves the value at -1.
        assertEquals(-1, store.hasConsentForCookies);
        // The latch reaching zero shows that run() signalled the end of loading.
        assertEquals(0, store.loaded.getCount());
    }

    @Test
    public void lifecycleCallbackReplaysUpToTheRecordedStateWithItsOwnSavedState() {
        List<String> calls = new ArrayList<>();
        LifecycleCallback callback = new LifecycleCallback(null) {
            @Override public void onCreate(Bundle saved) { calls.add("create " + (saved == null ? null : saved.getString("k"))); }
            @Override public void onStart() { calls.add("start"); }
            @Override public void onResume() { calls.add("resume"); }
            @Override public void onStop() { calls.add("stop"); }
            @Override public void onDestroy() { calls.add("destroy"); }
        };
        ActivityLifecycleState state = new ActivityLifecycleState();
        // With lifecycleState 3 the expected replay ends after resume, so stop and destroy must
        // not be called.
        state.lifecycleState = 3;
        state.savedState = new Bundle();
        Bundle own = new Bundle();
        own.putString("k", "v");
        // The callback's own bundle is nested under its tag; onCreate must receive this inner
        // bundle (hence "create v"), not the outer saved state.
        state.savedState.putBundle("ConnectionlessLifecycleHelper", own);

        new DispatchTask(state, callback, "ConnectionlessLifecycleHelper").run();

        assertEquals(asList("create v", "start", "resume"), calls);
    }

    @Test
    public void responseDeliveryPassesResultOrErrorAndFinishesFinalResponses() {
        List<Object> delivered = new ArrayList<>();
        Request request = new Request() {
            @Override public void deliverResponse(Object response) { delivered.add(response); }
        };
        // The error listener feeds the same list as deliverResponse, so one assertion checks both
        // what was delivered and in what order.
        request.errorListener = delivered::add;
        RequestError error = new RequestError("503");
        List<String> followUps = new ArrayList<>();

        // A final successful response: its result goes to deliverResponse, the request is marked
        // "done" and the follow-up runnable runs.
        new DispatchTask(request, new Response("body", null), () -> followUps.add("ran")).run();
        Response intermediate = new Response(null, error);
        // An intermediate error response: the error goes to errorListener and the marker is
        // "intermediate-response" instead of "done"; the null follow-up must be tolerated.
        intermediate.intermediate = true;
        new DispatchTask(request, intermediate, null).run();

        assertEquals(asList("body", error), delivered);
        assertEquals(asList("done", "intermediate-response"), request.markers);
        assertEquals(asList("ran"), followUps);
    }

    @Test
    public void measurementStartsOneSessionAndSurvivesTheMissingModule() {
        // Clears the static session so that an earlier test cannot satisfy the assertions.
        AnalyticsSession.instance = null;
        new DispatchTask(new app.ads3.ContextHolder(context), context, "ca-app-pub-1").run();
        // A second run with another id must not replace the session, so appId stays
        // "ca-app-pub-1".
        new DispatchTask(new app.ads3.ContextHolder(context), context, "other").run();
        assertEquals("ca-app-pub-1", AnalyticsSession.instance.appId);
        // A default of true means the assertion passes only if measurementEnabled was written as
        // false.
        assertFalse(AnalyticsSession.instance.params.getBoolean("measurementEnabled", true));
        assertNull(AnalyticsSession.instance.params.getString("ad_storage"));
    }

    @Test
    public void packUpdateForAKnownSessionNotifiesListenersAndStorage() {
        AsyncGate gate = new AsyncGate();
        // Session 7 is known to the gate with status 1; session 8 is not registered.
        gate.sessions.put(7, 1);
        AssetPackStorage storage = new AssetPackStorage();
        AssetPackHolder holder = new AssetPackHolder(gate, new Handler(Looper.getMainLooper()), () -> storage);
        List<String> states = new ArrayList<>();
        holder.listeners.add(state -> states.add(state.name() + " " + state.status()));

        new DispatchTask(holder, update(7, 2), new AssetPackState("levels", 2)).run();
        // An update for unknown session 8 must reach neither the listeners nor the storage.
        new DispatchTask(holder, update(8, 2), new AssetPackState("other", 2)).run();
        // Runs what was posted to the main looper, so the listener calls happen before the
        // assertions.
        ShadowLooper.idleMainLooper();

        assertEquals(asList("levels 2"), states);
        assertEquals(1, storage.updates);
        // The gate's entry for session 7 now holds the status carried by the update, 2.
        assertEquals(Integer.valueOf(2), gate.sessions.get(7));
    }

    @Test
    public void aLoadSlowerThanTheConfiguredSecondsIsCancelled() throws Exception {
        // The callable is never executed, so this future can only end by being cancelled.
        app.ads3.Future slow = new app.ads3.Future<>(() -> "never run");
        app.ads3.InnerLoader inner = new app.ads3.InnerLoader() {
            @Override public boolean canHandle(app.ads3.QueryRequest r, com.google.android.gms.internal.ads.AdConfiguration i) { return true; }
            @Override public app.ads3.Future loadAsync(app.ads3.QueryRequest r, com.google.android.gms.internal.ads.AdConfiguration i) { return slow; }
        };
        app.ads3.LoaderFactory factory = new app.ads3.LoaderFactory(null, inner, null,
                java.util.concurrent.Executors.newSingleThreadScheduledExecutor(), app.ads3.Scheduler.defaultExecutor);

        // The inner loader hands back slow, which never completes; the test expects the factory
        // itself to cancel it.
        new DispatchTask(factory, new app.ads3.QueryRequest(), new com.google.android.gms.internal.ads.AdConfiguration(1)).run();

        // Polls up to 150 times at 20 ms, about 3 seconds, and stops early once the future is
        // cancelled.
        for (int i = 0; i < 150 && !slow.isCancelled(); i++) {
            Thread.sleep(20);
        }
        assertTrue(slow.isCancelled());
    }

    /**
     * Builds the update bundle with the session_id and status keys that the pack holder reads.
     */
    private static Bundle update(int session, int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("session_id", session);
        bundle.putInt("status", status);
        return bundle;
    }
}
