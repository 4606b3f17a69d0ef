package com.eltaria.livevideocall7;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.eltaria.livevideocall7.Activity.ASProfileActivity;

import ads.helper.AdsConfig;
import backend.BackendServer;
import model.AdsResponseModel;

/**
 * Runs the app in Robolectric as a device would: the backend stand-in on this machine, the
 * launcher screen, then the main looper and the clock until the app rests, opening each screen
 * the app starts.
 */
public class AppHost {

    public final List<Activity> screens = new ArrayList<>();
    public boolean print;

    /** A fresh app process: the backend's state and the ad settings of an earlier run are gone. */
    public static String startBackend() throws Exception {
        BackendServer.reset();
        AdsConfig.flags = null;
        AdsConfig.adsResponse = new AdsResponseModel();
        ASProfileActivity.instance = null;
        if (System.getProperty("backend.url") == null) {
            System.setProperty("backend.port", System.getProperty("backend.port", "0"));
            System.setProperty("backend.url", BackendServer.start());
        }
        return System.getProperty("backend.url");
    }

    public Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(launcher);
    }

    /** Lets the app run for up to the given seconds of its clock, opening what it starts. */
    public Activity settle(int seconds) throws Exception {
        return run(() -> false, seconds, 10);
    }

    /** Like settle, with more real time for the backend's replies, until the condition holds. */
    public Activity settleUntil(BooleanSupplier done, int seconds) throws Exception {
        return run(done, seconds, 50);
    }

    private Activity run(BooleanSupplier done, int seconds, long realMillisPerStep) throws Exception {
        for (int i = 0; i < seconds * 10 && !done.getAsBoolean(); i++) {
            Thread.sleep(realMillisPerStep);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    log("-> opens " + next.getAction() + " " + next.getData());
                } else {
                    open(next);
                }
            }
        }
        return current();
    }

    public Activity current() {
        return screens.get(screens.size() - 1);
    }

    private Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            screens.add(activity);
            log("== " + type.getSimpleName() + ": " + String.join(" | ", texts(activity.getWindow().getDecorView())));
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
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
