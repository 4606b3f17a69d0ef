// Stand-in for Google Mobile Ads' internal client-event factory.
package app.proto;

import android.content.Context;

import app.ads3.ProtoEvent;

public final class ProtoFactory {
    public static ProtoEvent create(Context context, int type) {
        return new ProtoEvent(type);
    }
}
