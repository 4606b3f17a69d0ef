package app.ads3;

import android.os.Handler;

/**
 * Pairs a listener with the handler it is called on; released is not set by this class.
 */
public final class HandlerHolder {

    public final Handler handler;
    public boolean released;
    public final PlaybackEventListener listener;

    public HandlerHolder(Handler handler, PlaybackEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
