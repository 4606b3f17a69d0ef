// Stand-in for Google Mobile Ads' internal protobuf-lite message holding a repeated int field.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class IntListMessage {
    public final List<Integer> values = new ArrayList<>();

    public static IntListMessage create() {
        return new IntListMessage();
    }

    public static void addValue(IntListMessage message, int value) {
        message.values.add(value);
    }

    public IntListMessage copy() {
        IntListMessage copy = new IntListMessage();
        copy.values.addAll(values);
        return copy;
    }
}
