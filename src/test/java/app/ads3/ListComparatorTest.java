/*
 * Checks that ListComparator orders lists of RankedItem by their first items using compareWith,
 * and that a list with no first item throws.
 */
package app.ads3;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ListComparatorTest {
    private static final class Score implements RankedItem {
        final int value;
        Score(int value) { this.value = value; }
        /**
         * Natural int order on the stored value.
         */
        @Override public int compareWith(RankedItem other) { return Integer.compare(value, ((Score) other).value); }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void ordersListsByTheirFirstItem() {
        List<Score> low = Arrays.asList(new Score(1), new Score(9));
        List<Score> high = Arrays.asList(new Score(5));
        List<List<Score>> lists = new ArrayList<>(Arrays.asList(high, low));
        // The list high [5] starts before low [1, 9]; sorting puts low first because 1 < 5, and
        // its later 9 is never compared.
        Collections.sort(lists, ListComparator.INSTANCE);
        assertEquals(Arrays.asList(low, high), lists);
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void emptyListThrows() {
        // The empty list has no first item, so reading it throws IndexOutOfBoundsException.
        ListComparator.INSTANCE.compare(Collections.emptyList(), Arrays.asList(new Score(1)));
    }
}
