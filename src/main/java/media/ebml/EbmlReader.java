/*
 * Holds parser state for an EBML stream, namely a stack of element headers, a varint reader and
 * element position fields, and reads fixed-width big-endian integers.
 */
package media.ebml;

import java.io.IOException;
import java.util.ArrayDeque;

import com.google.android.exoplayer2.extractor.mkv.EbmlProcessor;

import com.google.android.exoplayer2.extractor.ExtractorInput;

/**
 * Parser to read/parse an EBML byte stream.
 */
public final class EbmlReader implements ElementReader {

  public static final class ElementHeader {
    public final int id;
    public final long size;
    public ElementHeader(int id, long size) {
      this.id = id;
      this.size = size;
    }
  }

  public final byte[] scratch = new byte[8];
  public final ArrayDeque<ElementHeader> elementStack = new ArrayDeque<>();
  public final VarintReader varintReader = new VarintReader();
  public long elementOffset;
  public int elementDepth;
  public int elementState;
  public EbmlProcessor elementListener;

  /**
   * size must be from 0 to 8 because scratch has 8 bytes; each byte is shifted in below the
   * earlier ones, so bytes 01 02 give 258, and size 0 returns 0.
   */
  public final long readBigEndianLong(ExtractorInput input, int size) throws IOException {
    input.readFully(scratch, 0, size);
    long value = 0;
    for (int i = 0; i < size; i++) {
      value <<= 8L;
      value |= scratch[i] & 0xFF;
    }
    return value;
  }

}
