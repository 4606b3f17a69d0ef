/*
 * Joins a remote video controller with app-supplied lifecycle callbacks. Both fields are guarded
 * by one lock, so they can be set in either order. Whichever of setVideoLifecycleCallbacks or
 * setController runs second forwards the callbacks, wrapped in VideoLifecycleCallbacksWrapper, to
 * the controller. hasVideoContent reports whether a controller is currently set.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.RemoteVideoController;

import javax.annotation.concurrent.GuardedBy;

import sdk.VideoLifecycleCallbacksWrapper;

import app.ads3.AdLogger;

public final class VideoController {
    @GuardedBy("lock")
    public RemoteVideoController videoController;

    @GuardedBy("lock")
    public VideoLifecycleCallbacks lifecycleCallbacks;

    /**
     * A single monitor guards both videoController and lifecycleCallbacks, keeping a read of one
     * consistent with a write of the other.
     */
    public final Object lock = new Object();

    public boolean hasVideoContent() {
        synchronized (lock) {
            return videoController != null;
        }
    }

    /**
     * The callbacks are stored even when there is no controller yet, so that a later setController
     * can forward them. A RemoteException is logged, not thrown.
     */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        synchronized (lock) {
            this.lifecycleCallbacks = callbacks;
            RemoteVideoController controller = this.videoController;
            if (controller == null) {
                return;
            }
            try {
                controller.setVideoLifecycleCallbacks(new VideoLifecycleCallbacksWrapper(callbacks));
            } catch (RemoteException e) {
                AdLogger.error("Unable to call setVideoLifecycleCallbacks on video controller.", e);
            }
        }
    }

    public final void setController(RemoteVideoController controller) {
        synchronized (lock) {
            this.videoController = controller;
            VideoLifecycleCallbacks callbacks = this.lifecycleCallbacks;
            if (callbacks != null) {
                // Java monitors are reentrant, so calling this method while already holding the
                // lock does not deadlock. Passing a null controller makes the call return early.
                setVideoLifecycleCallbacks(callbacks);
            }
        }
    }

    /**
     * Each method is an empty default, so a subclass overrides only the events it needs.
     */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoStart() {
        }

        public void onVideoEnd() {
        }

        public void onVideoPause() {
        }
    }
}
