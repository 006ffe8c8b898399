package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

import java.nio.ByteBuffer;

/**
 * Base implementation for {@link MetadataDecoder} implementations.
 */
public abstract class BaseMetadataDecoder implements MetadataDecoder {

  @Override
  @Nullable
  public final Metadata decode(DecoderInput input) {
    // The input buffer must be non-null, start at position 0 and be backed by an array at offset
    // 0, so subclasses can read the backing array directly.
    ByteBuffer inputBuffer = Assertions.checkNotNull(input.data);
    Assertions.checkArgument(
        inputBuffer.position() == 0
            && inputBuffer.hasArray()
            && inputBuffer.arrayOffset() == 0);
    // End-of-stream input always gives null without calling the subclass.
    return input.isEndOfStream() ? null : decodeMetadata(input, inputBuffer);
  }

  /**
   * Decodes metadata from the given input and its data buffer.
   */
  @Nullable
  public abstract Metadata decodeMetadata(DecoderInput input, ByteBuffer inputBuffer);
}
