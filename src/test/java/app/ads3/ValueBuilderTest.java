/*
 * Checks ValueBuilder's copy-on-write rule. addValue appends to the IntListMessage held in
 * instance. Once isBuilt is set, the next write first swaps in a copy, so the message taken
 * earlier keeps [1] while the builder goes on to [1, 2, 3] and clears isBuilt.
 */
package app.ads3;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.android.gms.internal.ads.IntListMessage;

import org.junit.Test;

public class ValueBuilderTest {
    @Test
    public void appendsValuesInOrder() {
        ValueBuilder builder = new ValueBuilder().addValue(3).addValue(5);
        assertEquals(asList(3, 5), ((IntListMessage) builder.instance).values);
    }

    @Test
    public void aBuiltMessageIsCopiedOnceBeforeTheNextWrite() {
        ValueBuilder builder = new ValueBuilder().addValue(1);
        IntListMessage built = (IntListMessage) builder.instance;
        builder.isBuilt = true;
        builder.addValue(2).addValue(3);
        assertEquals(asList(1), built.values);
        assertEquals(asList(1, 2, 3), ((IntListMessage) builder.instance).values);
        assertFalse(builder.isBuilt);
    }
}
