/*
 * Tests how VideoController pairs lifecycle callbacks with the controller handed to setController.
 * Callbacks set before a controller exists are passed on, wrapped, once one arrives, and only then
 * does hasVideoContent turn true. A controller whose call throws RemoteException does not stop the
 * callbacks from being stored.
 */
package com.google.android.gms.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdk.VideoLifecycleCallbacksWrapper;

@RunWith(RobolectricTestRunner.class)
public class VideoControllerTest {
    @Test
    public void callbacksSetBeforeTheControllerAreAttachedWhenItArrives() {
        List<VideoLifecycleCallbacksWrapper> attached = new ArrayList<>();
        VideoController controller = new VideoController();
        VideoController.VideoLifecycleCallbacks callbacks = new VideoController.VideoLifecycleCallbacks() { };

        controller.setVideoLifecycleCallbacks(callbacks);
        assertFalse(controller.hasVideoContent());
        // The controller here is a lambda that records every wrapper it receives, so attached
        // shows how often and with what the callbacks were handed over.
        controller.setController(attached::add);

        assertTrue(controller.hasVideoContent());
        assertEquals(1, attached.size());
        assertSame(callbacks, attached.get(0).callbacks);
    }

    @Test
    public void aRemoteFailureIsLoggedAndTheCallbacksKept() {
        VideoController controller = new VideoController();
        // This controller throws on every call, so it stands for a remote object that has died.
        controller.setController(wrapper -> { throw new RemoteException("dead"); });
        VideoController.VideoLifecycleCallbacks callbacks = new VideoController.VideoLifecycleCallbacks() { };
        controller.setVideoLifecycleCallbacks(callbacks);
        // The field is read directly, and the test passes only if the RemoteException did not
        // escape setVideoLifecycleCallbacks.
        assertSame(callbacks, controller.lifecycleCallbacks);
    }
}
