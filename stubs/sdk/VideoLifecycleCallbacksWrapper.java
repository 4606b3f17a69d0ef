// Stand-in for Google Mobile Ads' internal binder wrapper around VideoController.VideoLifecycleCallbacks.
package sdk;

import com.google.android.gms.ads.VideoController;

public final class VideoLifecycleCallbacksWrapper {
    public final VideoController.VideoLifecycleCallbacks callbacks;

    public VideoLifecycleCallbacksWrapper(VideoController.VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
