/*
 * Asks each parser in a list, in order, for an image's orientation or type, and returns the first
 * answer that is not the "unknown" value (-1 or UNKNOWN). The stream variants wrap a stream that
 * lacks mark support in a RecyclableBufferedInputStream backed by the array pool. They then mark
 * it once and reset it after every parser, so each parser starts at the same byte. The buffer
 * variant rewinds instead. A null input or an empty list gives the unknown value.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;

public final class HeaderParserUtils {
    public static int getOrientation(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }
        // 5242880 is 5 * 1024 * 1024 bytes; under the InputStream contract, reset is only
        // guaranteed to work if a parser reads no more than this after the mark.
        inputStream.mark(5242880);
        int orientation = -1;
        // Every parser reads from the same marked position
        for (ImageHeaderParser next : list) {
            try {
                orientation = next.getOrientation(inputStream, byteArrayPool);
                if (orientation != -1) {
                    break;
                }
            } finally {
                // Reset runs in finally, so the stream is back at the mark after a parser
                // succeeds, returns -1 or throws; a thrown IOException still propagates to the
                // caller.
                inputStream.reset();
            }
        }
        // Stays -1 when the list is empty or every parser answered -1.
        return orientation;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            try {
                ImageHeaderParser.ImageType type = list.get(i).getType(inputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // The finally block also runs on the early return above, so the caller's view of
                // the stream is rewound even after a match.
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            try {
                ImageHeaderParser.ImageType type = list.get(i).getType(byteBuffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Rewinding after every parser, including the one that matched, leaves the buffer
                // at its start for the next reader.
                ByteBufferUtil.rewind(byteBuffer);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
