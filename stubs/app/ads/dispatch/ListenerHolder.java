// Stand-in for Google Mobile Ads' internal holder of the ad web view's event sink (cleared on destroy).
package app.ads.dispatch;

import app.ads3.EventSink;

public class ListenerHolder {
    public EventSink eventSink;

    public ListenerHolder(EventSink eventSink) {
        this.eventSink = eventSink;
    }
}
