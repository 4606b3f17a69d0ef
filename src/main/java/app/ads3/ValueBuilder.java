package app.ads3;

import com.google.android.gms.internal.ads.BuilderToken;
import com.google.android.gms.internal.ads.IntListMessage;
import com.google.android.gms.internal.ads.MessageBuilder;

/**
 * Builder that appends int values to an IntListMessage.
 */
public final class ValueBuilder extends MessageBuilder implements ProtoBuilder {
    public ValueBuilder() {
        super(IntListMessage.create());
    }

    public ValueBuilder(BuilderToken token) {
        super(IntListMessage.create());
    }
    public final ValueBuilder addValue(int i) {
        // When flag isBuilt is set, copyOnWrite() runs first and the flag is cleared, so this happens
        // once before the first write.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        IntListMessage.addValue(this.instance, i);
        return this;
    }
}
