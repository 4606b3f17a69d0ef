// Stand-in for Google Mobile Ads' internal offline ping store: sends the buffered pings marked
// ready (event_state 1) and removes them.
package app.ads3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class OfflinePings {
    public static final int version = 1;

    public static void sendPings(SQLiteDatabase database, PingRecord record) {
        try (Cursor cursor = database.query("offline_buffered_pings", new String[]{"url"}, "event_state = 1", null, null, null, null)) {
            while (cursor.moveToNext()) {
                record.send(cursor.getString(0));
            }
        }
        database.delete("offline_buffered_pings", "event_state = 1", null);
    }
}
