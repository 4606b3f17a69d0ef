/*
 * Tests the EBML readers on inputs built from literal bytes. EbmlIdReader reads an element id
 * without moving the input position. VarintReader decodes variable-length integers and returns -1
 * at end of input or -2 when the length exceeds the allowed maximum. EbmlReader reads big-endian
 * integers of a given width.
 */
package media.ebml;

import static org.junit.Assert.assertEquals;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class EbmlReadersTest {
    /**
     * The reader lambda maps the stream's -1 at end of data to C.RESULT_END_OF_INPUT, the value
     * DefaultExtractorInput expects.
     */
    private static ExtractorInput input(int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        return new DefaultExtractorInput((buffer, offset, length) -> {
            int read = in.read(buffer, offset, length);
            return read == -1 ? C.RESULT_END_OF_INPUT : read;
        }, 0, data.length);
    }

    @Test
    public void readsAnEbmlHeaderElement() throws Exception {
        // EBML header id 1A 45 DF A3, size varint 0x84 (= 4), then the 4 data bytes.
        ExtractorInput in = input(0x1A, 0x45, 0xDF, 0xA3, 0x84, 0x00, 0x01, 0x01, 0x02);
        EbmlIdReader ids = new EbmlIdReader();
        // The length marker bit is cleared from the id.
        assertEquals(0x0A45DFA3L, ids.readElementId(in));
        assertEquals(4, ids.bytesConsumed);
        // readElementId only peeks, leaving the position at 0, so the test must skip bytesConsumed
        // itself before reading the size.
        assertEquals(0, in.getPosition());
        in.skipFully(ids.bytesConsumed);

        // In 0x84 the leading 1 bit marks a one-byte varint, and clearing it leaves 4.
        assertEquals(4L, new VarintReader().readVarint(in, false, true, 8));
        EbmlReader reader = new EbmlReader();
        assertEquals(1L, reader.readBigEndianLong(in, 2));
        // The data bytes 00 01 01 02 are read as two 2-byte values, 0x0001 = 1 and then 0x0102 =
        // 258; each call advances the input.
        assertEquals(258L, reader.readBigEndianLong(in, 2));
    }

    @Test
    public void varintKeepsTheMarkerWhenAskedAndReadsTwoByteValues() throws Exception {
        // With the third argument false the marker is kept, so 0x81 comes back as 0x81 rather than
        // 1.
        assertEquals(0x81L, new VarintReader().readVarint(input(0x81), false, false, 8));
        // 0x41 begins with bits 01, marking two bytes; clearing the marker leaves 0x01, which
        // joined with 0x02 gives 0x0102.
        assertEquals(0x0102L, new VarintReader().readVarint(input(0x41, 0x02), false, true, 8));
    }

    @Test
    public void varintReportsEndOfInputAndTooLongLengths() throws Exception {
        VarintReader reader = new VarintReader();
        // Empty input with end of input allowed yields -1 instead of an exception.
        assertEquals(-1L, reader.readVarint(input(), true, true, 8));
        ExtractorInput in = input(0x41, 0x02, 0x85);
        // 0x41 needs two bytes but the maximum is 1, so -2 comes back.
        assertEquals(-2L, reader.readVarint(in, false, true, 1));
        // The state was reset, so the next call starts from a fresh first byte.
        in.skipFully(1);
        // Only 0x41 was consumed, so skipping 0x02 leaves 0x85, a one-byte varint that is 5 once
        // the marker is cleared.
        assertEquals(5L, reader.readVarint(in, false, true, 1));
    }

    @Test
    public void zeroFirstByteIsAnInvalidId() throws Exception {
        // 0x00 has no marker bit among its eight bits, so no id length can be found and
        // Long.MIN_VALUE is returned.
        assertEquals(Long.MIN_VALUE, new EbmlIdReader().readElementId(input(0x00, 0x01)));
    }
}
