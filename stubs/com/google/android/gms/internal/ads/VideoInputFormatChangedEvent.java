// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) video input-format-changed event.
package com.google.android.gms.internal.ads;

import app.ads3.Format;
import app.ads3.ListenerEvent;
import app.ads3.Packet;
import app.ads3.PlaybackListener;
import app.ads3.SessionListener;

public final class VideoInputFormatChangedEvent implements ListenerEvent {
    public final Packet packet;
    public final Format format;
    public final SessionListener evaluation;

    public VideoInputFormatChangedEvent(Packet packet, Format format, SessionListener evaluation) {
        this.packet = packet;
        this.format = format;
        this.evaluation = evaluation;
    }

    @Override
    public void dispatch(Object listener) {
        ((PlaybackListener) listener).onFormatChanged(packet, format, evaluation);
    }
}
