package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ParserException;

import java.io.EOFException;
import java.io.IOException;

import org.checkerframework.dataflow.qual.Pure;

public final class ExtractorUtils  {

  private ExtractorUtils() {} // Prevents instantiation

  /** Throws {@link ParserException} if {@code condition} is false with {@code message} as reason. */
  @Pure
  public static void checkContainer(boolean condition, @Nullable String message)
      throws ParserException {
    if (!condition) {
      throw ParserException.createForMalformedContainer(message, /* cause= */ null);
    }
  }

  /**
   * Tries to read {@code length} bytes from {@code input}, and returns whether the length bytes were
   * filled. {@link java.io.EOFException} is caught and not rethrown.
   *
   * @param input The {@link ExtractorInput} from which to read.
   * @param target A target array into which data should be written.
   * @param offset The offset into the target array at which to write.
   * @param length The number of bytes to read from the input.
   * @return Whether the read was successful.
   * @throws IOException If an error occurs reading from the input.
   */
  public static boolean readFullyQuietly(
      ExtractorInput input, byte[] target, int offset, int length)  throws IOException {
    try {
      input.readFully(target, offset, length);
      return true;
    } catch (EOFException e) {
      return false;
    }
  }

  /**
   * Reads at most {@code length} bytes from {@code input}.
   *
   * @param input The {@link ExtractorInput} from which to read.
   * @param target A target array into which data should be written.
   * @param offset The offset into the target array at which to write.
   * @param length The maximum number of bytes to read from the input.
   * @return The number of bytes read.
   * @throws IOException If an error occurs reading from the input
   */
  public static int readAtMost(
      ExtractorInput input, byte[] target, int offset, int length) throws IOException {
    int totalBytesRead = 0;
    while (totalBytesRead < length) {
      int bytesRead = input.read(target, offset + totalBytesRead, length - totalBytesRead);
      if (bytesRead == -1) {
        return totalBytesRead;
      }
      totalBytesRead += bytesRead;
    }
    return totalBytesRead;
  }

  /**
   * Equivalent to {@link ExtractorInput#tryReadFully(byte[], int, int, boolean)}
   * but returns {@code false} rather than throwing {@link java.io.EOFException} when
   * {@code allowEndOfInput} is true.
   */
  public static boolean readFullyAllowingEof(
      ExtractorInput input, byte[] target, int offset, int length, boolean allowEndOfInput)
      throws IOException {
    try {
      return input.tryReadFully(target, offset, length, allowEndOfInput);
    } catch (EOFException e) {
      if (allowEndOfInput) {
        return false;
      }
      throw e;
    }
  }

  /**
   * Tries to skip {@code length} bytes from {@code input}, and returns whether the length bytes
   * were {@link ExtractorInput#skipFully(int) skipped}. {@link java.io.EOFException} will be caught and not
   * rethrown.
   *
   * @param input The {@link ExtractorInput} to skip bytes from.
   * @param length The number of bytes to skip before returning.
   * @return Whether the bytes were skipped successfully.
   * @throws IOException If an error occurs skipping from the input.
   */
  public static boolean skipFullyQuietly(ExtractorInput input, int length) throws IOException {
    try {
      input.skipFully(length);
      return true;
    } catch (EOFException e) {
      return false;
    }
  }
}
