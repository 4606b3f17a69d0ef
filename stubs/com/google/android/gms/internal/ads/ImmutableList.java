// Stand-in for Google Mobile Ads' internal (bundled Guava) immutable list; copyOf copies a collection.
package com.google.android.gms.internal.ads;

import java.util.AbstractList;
import java.util.Collection;

public final class ImmutableList extends AbstractList<Object> {
    private final Object[] items;

    private ImmutableList(Object[] items) {
        this.items = items;
    }

    public static ImmutableList copyOf(Collection<?> items) {
        // Null elements are kept; Guava's copyOf throws.
        return new ImmutableList(items.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
