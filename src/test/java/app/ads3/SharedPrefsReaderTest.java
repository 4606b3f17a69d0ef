/*
 * SharedPrefsReader reads typed values from the "ads_settings" preferences through a
 * PreferencesHolder, returning the default for absent keys. Values stored under another type are
 * converted: strings are parsed into doubles and booleans, and ints are widened to longs.
 */
package app.ads3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.internal.ads.PreferencesHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsReaderTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("ads_settings", 0);
    private final SharedPrefsReader reader = new SharedPrefsReader(new PreferencesHolder(prefs));

    @Test
    public void readsEachTypeAsStored() {
        prefs.edit().putString("name", "gma").putFloat("ratio", 0.5f).putLong("ts", 1L << 40)
                .putBoolean("on", true).apply();
        assertEquals("gma", reader.getString("name", "x"));
        // The float 0.5 is read as a double; it is exact, so a zero tolerance works.
        assertEquals(0.5, reader.getDouble("ratio", 0), 0);
        // 2^40 is beyond the int range, so it is stored as a long and must come back unchanged.
        assertEquals(Long.valueOf(1L << 40), reader.getLong("ts", 0));
        assertTrue(reader.getBoolean("on", false));
        // An absent key returns the supplied default "x".
        assertEquals("x", reader.getString("missing", "x"));
    }

    @Test
    public void keysStoredUnderAnotherTypeAreConverted() {
        prefs.edit().putString("ratio", "2.25").putInt("ts", 42).putString("on", "TRUE")
                .putString("off", "yes").apply();
        // The string "2.25" is parsed into a double.
        assertEquals(2.25, reader.getDouble("ratio", 0), 0);
        // The int 42 is widened, and the default 7 is not used.
        assertEquals(Long.valueOf(42), reader.getLong("ts", 7));
        // "TRUE" is accepted regardless of case.
        assertTrue(reader.getBoolean("on", false));
        // "yes" is read as false, not as the default true.
        assertFalse(reader.getBoolean("off", true));
    }

    @Test(expected = NumberFormatException.class)
    public void nonNumericTextForADoubleThrows() {
        prefs.edit().putString("ratio", "half").apply();
        // Text that is not a number throws NumberFormatException instead of falling back to the
        // default.
        reader.getDouble("ratio", 0);
    }
}
