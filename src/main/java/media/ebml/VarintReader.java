package media.ebml;

import java.io.IOException;

import com.google.android.exoplayer2.extractor.ExtractorInput;

/**
 * Reads variable-length integers from a {@link ExtractorInput}.
 */
public final class VarintReader {

  /** Length masks order by field length */
  public static final long[] lengthMasks = new long[] {0x80L, 0x40L, 0x20L, 0x10L,
      0x8L, 0x4L, 0x2L, 0x1L};
  public final byte[] prefix = new byte[8];
  public int varintLength;
  public int readState;

  public long readVarint(ExtractorInput input, boolean allowEndOfInput,
                        boolean removeLengthMask, int maxAllowedLength) throws IOException {
    // After a -2 result the state is reset, so the next call reads a fresh first byte.
    if (readState == STATE_BEGIN_READING) {


      if (!input.readFully(prefix, 0, 1, allowEndOfInput)) {
        // -1 means the input ended cleanly before the first byte, which is allowed only when
        // allowEndOfInput is true.
        return -1;
      }
      varintLength = findLengthMask(prefix[0] & 0xFF);
      if (varintLength == -1) throw new IllegalStateException("No valid varint length mask found");
      readState = STATE_READ_CONTENTS;
    }
    if (varintLength > maxAllowedLength) {
      // Reset internal state of reader
      readState = STATE_BEGIN_READING;
      // -2 tells the caller that the length is too long. The first byte has already been consumed.
      return -2L;
    }
    if (varintLength != 1) input.readFully(prefix, 1, varintLength - 1);
    readState = STATE_BEGIN_READING;
    return decodeVarint(prefix, varintLength, removeLengthMask);
  }

  /**
   * Variable-length decoding using the first byte.
   *
   * @param data bytes of data to be parsed
   * @param length size of data
   * @param removeLengthMask whether the length mask has to be eliminated in computation
   * @return decoded long value
   */
  public static long decodeVarint(byte[] data, int length, boolean removeLengthMask) {
    long varint = data[0] & 0xFF;
    // With 0x81, masking gives 1; without masking the result is 129.
    if (removeLengthMask) varint &= ~lengthMasks[length - 1];

    for (int i = 1; i < length; ++i) // Decode value without mask
        varint = (varint << 8) | (data[i] & 0xFF);
    return varint;
  }

  /**
   * Calculate the length of the representation of the ID using the first byte. The first byte
   * indicates the field length by the position of the highest set bit indicating how many bytes the
   * field takes up.
   *
   * @param firstByte firstByte to read varint meta data
   */
  public static int findLengthMask(int firstByte) {
    // The index of the highest set bit gives the length: 0x40 to 0x7F means 2 bytes, and 0 means
    // there is no valid length.
    for (int i = 0; i < lengthMasks.length; ++i)
      if ((lengthMasks[i] & firstByte) != 0) return i + 1;
    // Length Mask is not found
    return -1;
  }

  static final int STATE_BEGIN_READING = 0;
  static final int STATE_READ_CONTENTS = 1;
}
