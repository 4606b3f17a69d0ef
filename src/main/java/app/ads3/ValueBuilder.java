package app.ads3;

import com.google.android.gms.internal.ads.hx;
import com.google.android.gms.internal.ads.v6_2;
import com.google.android.gms.internal.ads.xq;

/**
 * Builder that appends int values to a v6_2 message.
 */
public final class ValueBuilder extends hx implements ProtoBuilder {
    public ValueBuilder() {
        super(v6_2.x());
    }

    public ValueBuilder(xq token) {
        super(v6_2.x());
    }
    public final ValueBuilder addValue(int i) {
        // When flag e is set, l() runs first and the flag is cleared, so this happens once before
        // the first write.
        if (this.e) {
            l();
            this.e = false;
        }
        v6_2.D((v6_2) this.d, i);
        return this;
    }
}
