// Stand-in for Google Mobile Ads' internal (bundled Guava) immutable list; q copies a collection.
package com.google.android.gms.internal.ads;

import java.util.AbstractList;
import java.util.Collection;

public final class go extends AbstractList<Object> {
    private final Object[] items;

    private go(Object[] items) {
        this.items = items;
    }

    public static go q(Collection<?> items) {
        return new go(items.toArray());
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
