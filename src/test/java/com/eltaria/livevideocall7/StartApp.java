/*
 * Launches the app from its launcher screen with printing on, so every screen opened, ad shown,
 * outside intent and screen closed is logged. It waits up to 30 clock seconds for the splash to be
 * left, lets 10 more pass, and asserts the splash is not on top.
 */
package com.eltaria.livevideocall7;

import static org.junit.Assert.assertNotEquals;

import com.eltaria.livevideocall7.Ads.AdsActivity.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: the app from its launcher screen, printing each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void startsAndLeavesTheSplash() throws Exception {
        // startBackend returns the backend's URL, which is printed so the run shows where the
        // app's requests went.
        System.out.println("backend stand-in at " + AppHost.startBackend());
        host.print = true;
        host.launch();
        host.settleUntil(() -> !(host.current() instanceof SplashActivity), 30);
        host.settle(10);
        assertNotEquals(SplashActivity.class, host.current().getClass());
    }
}
