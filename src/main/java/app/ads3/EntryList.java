/*
 * Parcelable holder of metadata entries plus a presentation time in microseconds, where
 * C.TIME_UNSET means no time. writeToParcel stores the entry count, each entry, then the time, and
 * the Parcel constructor reads them back in that same order. appendEntries and mergeWith return a
 * new instance instead of changing this one, and keep this one's time. Equality and hashing use
 * the entry array's contents and the time.
 */
package app.ads3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.metadata.Metadata;

public final class EntryList implements Parcelable {
    public static final Parcelable.Creator<EntryList> CREATOR = new EntryListCreator();
    public final Metadata.Entry[] entries;
    public final long timeUs;

    /**
     * The varargs array is stored as given, without a copy.
     */
    public EntryList(long timeUs, Metadata.Entry... items) {
        this.timeUs = timeUs;
        this.entries = items;
    }

    public EntryList(List list) {
        // A list always yields an unset time.
        this(C.TIME_UNSET, (Metadata.Entry[]) list.toArray(new Metadata.Entry[0]));
    }

    public EntryList(Parcel parcel) {
        // Must read in the order writeToParcel writes: count, then entries, then time.
        this.entries = new Metadata.Entry[parcel.readInt()];
        for (int i = 0; i < this.entries.length; i++) {
            this.entries[i] = (Metadata.Entry) parcel.readParcelable(Metadata.Entry.class.getClassLoader());
        }
        this.timeUs = parcel.readLong();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so subclasses never compare equal.
        if (obj == null || EntryList.class != obj.getClass()) {
            return false;
        }
        EntryList entryList = (EntryList) obj;
        if (!Arrays.equals(this.entries, entryList.entries) || this.timeUs != entryList.timeUs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long time = this.timeUs;
        // Folds the 64-bit time into an int by XOR-ing its high and low halves, the same fold
        // Long.hashCode uses.
        return (Arrays.hashCode(this.entries) * 31) + ((int) (time ^ (time >>> 32)));
    }

    public final EntryList appendEntries(Metadata.Entry... extra) {
        if (extra.length == 0) {
            // An empty argument returns this instance itself, not a copy.
            return this;
        }
        long time = this.timeUs;
        Metadata.Entry[] current = this.entries;
        int length = current.length;
        int length2 = extra.length;
        // Example: 2 current entries and 3 extra give a 5-slot array. The current entries fill
        // slots 0–1 and the extra entries are copied into slots 2–4.
        Metadata.Entry[] copyOf = Arrays.copyOf(current, length + length2);
        System.arraycopy(extra, 0, copyOf, length, length2);
        return new EntryList(time, copyOf);
    }

    public final EntryList mergeWith(EntryList entryList) {
        // The other list's time is discarded; a null argument returns this instance.
        return entryList == null ? this : appendEntries(entryList.entries);
    }

    @Override
    public final String toString() {
        String arrays = Arrays.toString(this.entries);
        long time = this.timeUs;
        // The time part is left out when the time is unset.
        return "entries=" + arrays + (time == C.TIME_UNSET ? "" : ", presentationTimeUs=" + time);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.entries.length);
        for (Metadata.Entry entry : this.entries) {
            parcel.writeParcelable(entry, 0);
        }
        parcel.writeLong(this.timeUs);
    }
}
