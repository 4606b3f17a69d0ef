// Stand-in for Google Mobile Ads' internal protobuf-lite message holding a repeated int field.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class v6_2 {
    public final List<Integer> values = new ArrayList<>();

    public static v6_2 x() {
        return new v6_2();
    }

    public static void D(v6_2 message, int value) {
        message.values.add(value);
    }

    public v6_2 copy() {
        v6_2 copy = new v6_2();
        copy.values.addAll(values);
        return copy;
    }
}
