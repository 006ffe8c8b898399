package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.util.Log;

import java.nio.ByteBuffer;

public final class Mp3TimestampTracker {
    private static final long DECODER_DELAY = 529;
    private static final String LOG_TAG = "C2Mp3TimestampTracker";
    private long baseTimeUs;
    private long frameCount;
    private boolean invalid;

    private long computeTimeUs(long sampleRate) {
        return this.baseTimeUs + Math.max(0L, ((this.frameCount - DECODER_DELAY) * 1000000) / sampleRate);
    }

    public long getAdjustedTimeUs(ExtractorInfo format, DecoderInputBuffer decoderInputBuffer) {
        if (this.frameCount == 0) {
            this.baseTimeUs = decoderInputBuffer.timeUs;
        }
        if (this.invalid) {
            return decoderInputBuffer.timeUs;
        }
        ByteBuffer byteBuffer = Assertions.checkNotNull(decoderInputBuffer.data);
        int data = 0;
        for (int i = 0; i < 4; i++) {
            data = (data << 8) | (byteBuffer.get(i) & 255);
        }
        int sampleCount = MpegAudioUtil.getSampleCount(data);
        if (sampleCount == -1) {
            this.invalid = true;
            this.frameCount = 0L;
            this.baseTimeUs = decoderInputBuffer.timeUs;
            Log.w(LOG_TAG, "MPEG audio header is invalid.");
            return decoderInputBuffer.timeUs;
        }
        long computeTimeUs = computeTimeUs(format.sampleRate);
        this.frameCount += sampleCount;
        return computeTimeUs;
    }

    public void reset() {
        this.baseTimeUs = 0L;
        this.frameCount = 0L;
        this.invalid = false;
    }

    public long getDurationUs(ExtractorInfo format) {
        return computeTimeUs(format.sampleRate);
    }
}
