package com.eltaria.livevideocall7;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.internal.bytecode.RobolectricInternals;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import adscreen.AdScreen;
import backend.BackendServer;

/**
 * Runs the app in Robolectric as a device would: the backend stand-in on this machine, the
 * process start (the manifest's providers), the launcher screen, then the main looper and the
 * clock until the app rests. Screens move as on a device: a new one pauses and stops the one
 * beneath, a finished one is destroyed and the one beneath resumes; the user may leave the app and
 * come back. As a rule of a test, it ends the process with the test: its screens are destroyed.
 */
public class AppHost extends ExternalResource {

    /**
     * The back stack: the last entry is the top screen.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /**
     * While set, a finished top screen does not resume the one beneath, as with the app in the
     * background.
     */
    private boolean away;
    /**
     * ShadowDialog keeps every dialog ever shown. This counts those already logged, so each dialog
     * is logged once.
     */
    private int dialogsSeen;
    public boolean print;

    /** The backend stand-in on this machine, with none of an earlier test's calls, blocks or reports. */
    public static String startBackend() throws Exception {
        BackendServer.reset();
        if (System.getProperty("backend.url") == null) {
            // A port given from outside is kept; otherwise backend.port is set to 0.
            System.setProperty("backend.port", System.getProperty("backend.port", "0"));
            System.setProperty("backend.url", BackendServer.start());
        }
        return System.getProperty("backend.url");
    }

    /** Each test starts from a cold process. */
    @Override
    protected void before() throws Exception {
        coldStart();
    }

    /**
     * A cold process: the classes of the packages that robolectric.properties instruments (the
     * app's and its stand-ins') start again from zeroed static fields and their static
     * initializers, so that nothing an earlier test left in them stays.
     */
    public static void coldStart() throws Exception {
        Properties config = new Properties();
        config.load(AppHost.class.getResourceAsStream("/robolectric.properties"));
        // Classes are read from target/classes. A listed package with no directory there makes
        // Files.walk throw.
        Path classes = Path.of("target/classes");
        for (String instrumented : config.getProperty("instrumentedPackages").split(",")) {
            try (Stream<Path> files = Files.walk(classes.resolve(instrumented.replace('.', '/')))) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String name = classes.relativize(file).toString().replace(".class", "").replace('/', '.');
                    // Loaded without initializing, so no static initializer runs before the fields
                    // are zeroed.
                    Class<?> type = Class.forName(name, false, AppHost.class.getClassLoader());
                    // Enums and interfaces keep their static fields as they are.
                    if (type.isEnum() || type.isInterface()) {
                        continue;
                    }
                    for (Field field : type.getDeclaredFields()) {
                        if (Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                            field.setAccessible(true);
                            field.set(null, field.getType().isPrimitive() ? Array.get(Array.newInstance(field.getType(), 1), 0) : null);
                        }
                    }
                    // Only classes that have __staticInitializer__ get their initializer run
                    // again. Others keep just the zeroed fields.
                    if (Arrays.stream(type.getDeclaredMethods()).anyMatch(m -> m.getName().equals("__staticInitializer__"))) {
                        RobolectricInternals.performStaticInitialization(type);
                    }
                }
            }
        }
    }

    public Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent names the launcher screen as its component, so open() can load its
        // class.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** The process start, which creates the manifest's providers, then the given screen. */
    public Activity start(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Providers are created before the first screen, as at process start.
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        return open(intent);
    }

    /** Lets the app run for up to the given seconds of its clock, opening what it starts. */
    public Activity settle(int seconds) throws Exception {
        // Each step is 100 ms of the app's clock and 10 ms of real sleep. For example, settle(20)
        // is 200 steps and at most 2 s of real waiting.
        return run(() -> false, seconds, 10);
    }

    /** Like settle, with more real time for the backend's replies, until the condition holds. */
    public Activity settleUntil(BooleanSupplier done, int seconds) throws Exception {
        // 50 ms of real sleep per step gives the backend time to reply. For example,
        // settleUntil(..., 20) waits at most 10 s of real time.
        return run(done, seconds, 50);
    }

    private Activity run(BooleanSupplier done, int seconds, long realMillisPerStep) throws Exception {
        // The condition is checked before each step, so a condition that already holds runs no
        // step at all.
        for (int i = 0; i < seconds * 10 && !done.getAsBoolean(); i++) {
            Thread.sleep(realMillisPerStep);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Only dialogs shown since the last step are visited.
            for (Dialog dialog : ShadowDialog.getShownDialogs().subList(dialogsSeen, ShadowDialog.getShownDialogs().size())) {
                dialogsSeen++;
                if (dialog instanceof AdScreen) {
                    log("-- an ad");
                }
            }
            Intent next;
            // Every started screen is drained. Intents with no component, such as store links, are
            // logged but not opened.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    log("-> opens " + next.getAction() + " " + next.getData());
                } else {
                    open(next);
                }
            }
            // Closing runs after opening, so a screen that starts the next one and finishes itself
            // is replaced within one step.
            closeFinished();
        }
        return current();
    }

    /**
     * Runs the app's tasks one by one until an ad's screen shows, and checks that it shows over
     * the current screen, before anything else opens.
     */
    public void awaitAd() {
        int before = ShadowDialog.getShownDialogs().size();
        // At most 100 tasks run, one at a time, so the checks below see the state right as the ad
        // shows.
        for (int i = 0; i < 100 && !adShownSince(before); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue("an ad shows", adShownSince(before));
        // peek leaves the intent queued, so a later settle still opens it.
        assertNull("nothing opens before the ad", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    private static boolean adShownSince(int dialogs) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        return shown.subList(dialogs, shown.size()).stream().anyMatch(AdScreen.class::isInstance);
    }

    public Activity current() {
        // This throws when no screen is open.
        return screens.get(screens.size() - 1).get();
    }

    /** The home key: the top screen is paused and stopped, and the process goes to the background. */
    public void leave() {
        // Pause, then stop, in the order a device uses.
        screens.get(screens.size() - 1).pause().stop();
        away = true;
        // One second of the clock lets the app react to going to the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Back to the app from the launcher: the top screen restarts and resumes. */
    public Activity comeBack() {
        away = false;
        // The top screen is the one left. It restarts and then resumes.
        return screens.get(screens.size() - 1).restart().resume().get();
    }

    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> beneath = screens.isEmpty() ? null : screens.get(screens.size() - 1);
        if (beneath != null) {
            // Device order: the screen beneath pauses, the new one is created and resumed, and
            // only then is the one beneath stopped.
            beneath.pause();
        }
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        if (beneath != null) {
            beneath.stop();
        }
        screens.add(screen);
        log("== " + type.getSimpleName() + ": " + String.join(" | ", texts(screen.get().getWindow().getDecorView())));
        return screen.get();
    }

    /** Destroys the finished screens; where the top one finished, the one beneath resumes. */
    private void closeFinished() {
        List<ActivityController<? extends Activity>> finished = new ArrayList<>();
        for (ActivityController<? extends Activity> screen : screens) {
            // Any screen may be finishing, not only the top one.
            if (screen.get().isFinishing()) {
                finished.add(screen);
            }
        }
        if (finished.isEmpty()) {
            return;
        }
        ActivityController<? extends Activity> top = screens.get(screens.size() - 1);
        screens.removeAll(finished);
        // Only a finished top screen, with the app in front, brings back the one beneath. While
        // away, it stays stopped until comeBack.
        if (finished.contains(top) && !away) {
            // The top is paused, the one beneath restarts and resumes, and then the top stops.
            top.pause();
            if (!screens.isEmpty()) {
                screens.get(screens.size() - 1).restart().resume();
            }
            top.stop();
        }
        for (ActivityController<? extends Activity> screen : finished) {
            // Finished screens are destroyed only after the back stack is updated.
            screen.destroy();
            log("<- " + screen.get().getClass().getSimpleName() + " closed");
        }
    }

    /** The end of the test ends the process: every screen is stopped and destroyed. */
    @Override
    protected void after() {
        for (ActivityController<? extends Activity> screen : screens) {
            // Marking every screen finished makes closeFinished destroy them all.
            screen.get().finish();
        }
        closeFinished();
        // One second of the clock lets tasks posted during destruction run before the next test's
        // cold start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Views that are not visible, and everything inside them, are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private void log(String line) {
        if (print) {
            System.out.println(line);
        }
    }
}
