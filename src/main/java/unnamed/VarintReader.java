package unnamed;

import java.io.IOException;

/** Reads variable-length integers. */
public final class VarintReader {

  private static final int STATE_NONE = 0;
  private static final int STATE_READ_CONTENTS = 1;

  private static final long[] LENGTH_MASKS =
      new long[] {0x80, 0x40, 0x20, 0x10, 0x08, 0x04, 0x02, 0x01};

  private final byte[] buffer = new byte[LENGTH_MASKS.length];

  private int state;

  /** The length of the variable length integer in bytes. */
  private int varintLength;

  public static long decodeVarint(byte[] buf, int length, boolean removeLengthMask) {
    long varint = (buf[0] & 0xFF);
    if (removeLengthMask) {
      varint &= ~LENGTH_MASKS[length - 1];
    }
    for (int i = 1; i < length; i++) {
      varint = varint << 8 | (buf[i] & 0xFF);
    }
    return varint;
  }

  /** Resets internal state. */
  public void reset() {
    state = STATE_NONE;
    varintLength = 0;
  }

  /**
   * Try read variable length integer.
   *
   * @param input The input.
   * @param assertValidVarint Flag passed to the read of the first byte.
   * @param removeLengthMask Whether the resulting integer has the UTF-8 style `length mask` bit
   *     removed.
   * @param maxAllowedLength The maximum allowed byte length of the varint being read.
   * @throws IOException If exception occurred during readFully.
   * @return parsed long if succeed else -1 or -2.
   */
  public long readVarint(
      ExtractorInput input,
      boolean assertValidVarint,
      boolean removeLengthMask,
      int maxAllowedLength)
      throws IOException {
    // Read the first byte to establish the length
    if (state == STATE_NONE) {
      if (!input.readFullyOrEnd(buffer, /* offset= */ 0, 1, assertValidVarint)) {
        return -1;
      }
      varintLength = findVarintLength(buffer[0] & 0xFF);
      if (varintLength == -1) {
        throw new IllegalStateException("No valid varint length mask found");
      }
      state = STATE_READ_CONTENTS;
    }

    // Reject varints longer than the allowed length.
    if ( varintLength > maxAllowedLength) {
      state = STATE_NONE;
      return -2;
    }

    // Read the remaining bytes based on the length
    if (varintLength != 1) {
      input.readFully(buffer, /* offset= */ 1, varintLength - 1);
    }

    state = STATE_NONE;
    return decodeVarint(buffer, varintLength, removeLengthMask);
  }

  /**
   * Finds the length of a variable length integer.
   *
   * @param firstByte The first byte of the variable length integer.
   * @return The length of the variable length integer in bytes, or -1 if the
   *     first byte is 0x00.
   */
  public static int findVarintLength(int firstByte) {
    for (int i = 0; i < LENGTH_MASKS.length; i++) {
      if ((firstByte & LENGTH_MASKS[i]) != 0) {
        return i + 1;
      }
    }
    return -1;
  }

  /** Returns the length of parsed varint. */
  public int getVarintLength() {
    return varintLength;
  }
}
