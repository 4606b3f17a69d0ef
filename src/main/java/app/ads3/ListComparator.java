/*
 * Orders lists by comparing their first elements as RankedItems; every list must be non-empty.
 */
package app.ads3;

import java.util.Comparator;
import java.util.List;

public final class ListComparator implements Comparator {
    public static final ListComparator INSTANCE = new ListComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((RankedItem) ((List) obj).get(0)).compareWith((RankedItem) ((List) obj2).get(0));
    }
}
