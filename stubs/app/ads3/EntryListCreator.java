// Stand-in for the Parcelable.Creator that ExoPlayer's Metadata keeps (an unnamed class in the
// library, so no served public class to point at): rebuilds an EntryList from a Parcel.
package app.ads3;

import android.os.Parcel;
import android.os.Parcelable;

public final class EntryListCreator implements Parcelable.Creator<EntryList> {
    @Override
    public EntryList createFromParcel(Parcel parcel) {
        return new EntryList(parcel);
    }

    @Override
    public EntryList[] newArray(int size) {
        return new EntryList[size];
    }
}
