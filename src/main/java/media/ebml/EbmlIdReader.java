package media.ebml;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

import com.google.android.exoplayer2.extractor.ExtractorInput;

/**
 * Reads element ids from a {@link ExtractorInput}.
 */

public final class EbmlIdReader {

  public final ParsableByteArray buffer = new ParsableByteArray(8);
  public int bytesConsumed;

  /**
   * Peeks an element id from the {@link ExtractorInput} and adds the number of bytes it took to
   * {@code bytesConsumed}.
   *
   * @param input for reading data
   * @return element id
   * @throws IOException in case of failure
   */
  public final long readElementId(ExtractorInput input) throws IOException {
    // Peeks without consuming bytes, so the caller must skip bytesConsumed afterwards.
    input.peekFully(this.buffer.getData(), 0, 1);

    int nextByte = this.buffer.getData()[0] & 0xFF;
    // A zero first byte has no length marker, and Long.MIN_VALUE flags an invalid ID.
    if (nextByte == 0) {
      // Return invalid id
      return Long.MIN_VALUE;
    }

    // Discard the length bits at first byte
    int bitPosition = 0x80;
    int length = 0; // How many more bytes this id have
    // The number of leading zero bits gives the count of extra bytes, so 0x1A means 3 more bytes
    // and a 4-byte ID.
    while ((nextByte & bitPosition) == 0) {
      bitPosition >>= 1;
      ++length;
    }

    int headerSize = length + 1;
    // The marker bit is cleared here, so 0x81 yields 1 rather than 0x81.
    nextByte = nextByte & ~bitPosition;

    input.peekFully(this.buffer.getData(), 1, length);

    // Parse the remaining length bytes
    for (int i = 0; i < length; ++i) {
      nextByte = (nextByte << 8) + (this.buffer.getData()[i + 1] & 0xFF);
    }
    bytesConsumed += headerSize;
    return nextByte;
  }
}
