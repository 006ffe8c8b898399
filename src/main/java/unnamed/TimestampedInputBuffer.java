package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public class TimestampedInputBuffer extends DecoderInputBuffer {
    public long timestampUs;

    public TimestampedInputBuffer() {
        super(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL);
    }
}
