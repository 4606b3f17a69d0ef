/*
 * Checks HeaderParserUtils with Glide's DefaultImageHeaderParser. It covers type and orientation
 * read from streams, with and without mark support, and from a ByteBuffer. It also covers the
 * results for null input and for an empty parser list.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeaderParserUtilsTest {
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 0x0D};
    // A JPEG whose EXIF segment (big-endian TIFF, one IFD entry) says orientation 6.
    private static final byte[] JPEG_EXIF = {
        (byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, 34,
        'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 0x2A, 0, 0, 0, 8,
        0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0};

    /**
     * A single parser, so each result comes from DefaultImageHeaderParser alone.
     */
    private final List<ImageHeaderParser> parsers =
            Collections.<ImageHeaderParser>singletonList(new DefaultImageHeaderParser());
    private final LruArrayPool pool = new LruArrayPool();

    @Test
    public void streamTypeAndOrientationComeFromTheParsers() throws Exception {
        // The PNG constant is recognized from a mark-supporting ByteArrayInputStream.
        assertEquals(ImageHeaderParser.ImageType.PNG, HeaderParserUtils.getType(parsers, new ByteArrayInputStream(PNG), pool));
        // A stream without mark support is wrapped, and the orientation is read from the EXIF tag.
        InputStream noMark = new FilterInputStream(new ByteArrayInputStream(JPEG_EXIF)) {
            @Override public boolean markSupported() { return false; }
        };
        assertEquals(6, HeaderParserUtils.getOrientation(parsers, noMark, pool));
    }

    @Test
    public void bufferIsRewoundAfterEachParser() throws Exception {
        ByteBuffer buffer = ByteBuffer.wrap(JPEG_EXIF);
        assertEquals(ImageHeaderParser.ImageType.JPEG, HeaderParserUtils.getType(parsers, buffer));
        // After parsing, the buffer's position is back at 0, so a caller can still decode from its
        // start.
        assertEquals(0, buffer.position());
    }

    @Test
    public void missingInputOrNoParsersGiveUnknown() throws Exception {
        // Null input gives -1 for orientation and UNKNOWN for type, without an exception.
        assertEquals(-1, HeaderParserUtils.getOrientation(parsers, null, pool));
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, HeaderParserUtils.getType(parsers, null));
        // With no parsers to ask, even a valid PNG stream is UNKNOWN.
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN,
                HeaderParserUtils.getType(Collections.<ImageHeaderParser>emptyList(), new ByteArrayInputStream(PNG), pool));
    }
}
