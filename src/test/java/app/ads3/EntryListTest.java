/*
 * Checks EntryList, a Parcelable list of IcyInfo entries with an optional time. It covers a parcel
 * round trip, appending and merging, and a toString that shows the time only when one is set.
 */
package app.ads3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.exoplayer2.metadata.icy.IcyInfo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntryListTest {
    private final IcyInfo first = new IcyInfo(new byte[] {1}, "First", "http://127.0.0.1/1");
    private final IcyInfo second = new IcyInfo(new byte[] {2}, "Second", null);

    @Test
    public void survivesAParcel() {
        EntryList list = new EntryList(1500L, first, second);
        Parcel parcel = Parcel.obtain();
        list.writeToParcel(parcel, 0);
        // Rewinds the parcel before reading, since writing left the position at the end.
        parcel.setDataPosition(0);
        EntryList back = EntryList.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Equality and hash must cover both the entries and timeUs for the copy to match.
        assertEquals(list, back);
        assertEquals(list.hashCode(), back.hashCode());
        assertEquals(1500L, back.timeUs);
    }

    @Test
    public void appendsAndPrintsTimeOnlyWhenSet() {
        EntryList untimed = new EntryList(Arrays.asList(first));
        // Appending no entries, or merging with null, returns the same instance.
        assertSame(untimed, untimed.appendEntries());
        assertSame(untimed, untimed.mergeWith(null));
        // Merging appends the other list's entries after this list's own, giving first and then
        // second.
        EntryList merged = untimed.mergeWith(new EntryList(7L, second));
        assertEquals(2, merged.entries.length);
        assertSame(second, merged.entries[1]);
        assertTrue(untimed.toString().startsWith("entries=["));
        // An untimed list leaves out presentationTimeUs, while a timed one appends ",
        // presentationTimeUs=7".
        assertTrue(!untimed.toString().contains("presentationTimeUs"));
        assertTrue(new EntryList(7L, second).toString().endsWith(", presentationTimeUs=7"));
    }
}
