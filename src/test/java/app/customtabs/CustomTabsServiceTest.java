/*
 * Checks that CustomTabsService.Stub.Proxy forwards calls over the binder it wraps. A local
 * Browser stub answers warmup and newSession and records their arguments, and the test compares
 * the proxy's results with those records.
 */
package app.customtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsServiceTest {
    /** The browser side: androidx.browser's real service stub, answering warmup and newSession. */
    private static final class Browser extends ICustomTabsService.Stub {
        /**
         * Stays -1 until warmup runs, then holds the last flags passed.
         */
        long warmedWith = -1;
        /**
         * Holds the binder of the callback passed to newSession.
         */
        IBinder sessionBinder;
        /**
         * Answers true only for flags 0, so the two warmup calls show both the argument and the
         * result crossing the binder.
         */
        @Override public boolean warmup(long flags) { warmedWith = flags; return flags == 0; }
        @Override public boolean newSession(ICustomTabsCallback cb) { sessionBinder = cb.asBinder(); return true; }
        /**
         * The remaining methods return fixed defaults; the test does not call them.
         */
        @Override public boolean newSessionWithExtras(ICustomTabsCallback cb, Bundle b) { return false; }
        @Override public boolean mayLaunchUrl(ICustomTabsCallback cb, Uri u, Bundle b, List<Bundle> l) { return false; }
        @Override public Bundle extraCommand(String s, Bundle b) { return null; }
        @Override public boolean updateVisuals(ICustomTabsCallback cb, Bundle b) { return false; }
        @Override public boolean requestPostMessageChannel(ICustomTabsCallback cb, Uri u) { return false; }
        @Override public boolean requestPostMessageChannelWithExtras(ICustomTabsCallback cb, Uri u, Bundle b) { return false; }
        @Override public int postMessage(ICustomTabsCallback cb, String s, Bundle b) { return 0; }
        @Override public boolean validateRelationship(ICustomTabsCallback cb, int i, Uri u, Bundle b) { return false; }
        @Override public boolean receiveFile(ICustomTabsCallback cb, Uri u, int i, Bundle b) { return false; }
    }

    @Test
    public void proxyCallsReachTheServiceOverItsBinder() throws Exception {
        Browser browser = new Browser();
        CustomTabsService proxy = new CustomTabsService.Stub.Proxy(browser);
        // The proxy hands back the binder it was built on.
        assertSame(browser, proxy.asBinder());

        assertTrue(proxy.warmup(0));
        assertFalse(proxy.warmup(5));
        // The stub recorded 5, so the second call reached it with its argument intact even though
        // it answered false.
        assertEquals(5, browser.warmedWith);

        ICustomTabsCallback.Stub callback = new ICustomTabsCallback.Stub() {
            @Override public void onNavigationEvent(int e, Bundle b) {}
            @Override public void extraCallback(String s, Bundle b) {}
            @Override public void onMessageChannelReady(Bundle b) {}
            @Override public void onPostMessage(String s, Bundle b) {}
            @Override public void onRelationshipValidationResult(int i, Uri u, boolean r, Bundle b) {}
            @Override public Bundle extraCallbackWithResult(String s, Bundle b) { return null; }
        };
        assertTrue(proxy.newSession(callback));
        // For a local Stub, asBinder returns the stub itself, so the recorded binder is the very
        // callback passed to the proxy.
        assertSame(callback, browser.sessionBinder);
    }
}
