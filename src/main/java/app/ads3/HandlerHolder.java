/*
 * Pairs a bandwidth listener with the handler it is called on, plus a mutable released flag.
 */
package app.ads3;

import android.os.Handler;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class HandlerHolder {

    public final Handler handler;
    public boolean released;
    public final BandwidthMeter.EventListener listener;

    public HandlerHolder(Handler handler, BandwidthMeter.EventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
