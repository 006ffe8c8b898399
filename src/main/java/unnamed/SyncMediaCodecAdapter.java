package unnamed;

import static unnamed.PlatformUtil.SDK_INT;
import static unnamed.PlatformUtil.nonNullArray;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.view.Surface;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A {@link MediaCodecAdapter} that operates the underlying {@link MediaCodec} in synchronous mode.
 */
public final class SyncMediaCodecAdapter implements MediaCodecAdapter {

  private final MediaCodec codec;
  @Nullable private ByteBuffer[] inputBuffers;
  @Nullable private ByteBuffer[] outputBuffers;

  /** Creates an instance that wraps an initialized and started {@link MediaCodec}. */
  private SyncMediaCodecAdapter(MediaCodec mediaCodec) {
    this.codec = mediaCodec;
    if (SDK_INT < 21) {
      inputBuffers = codec.getInputBuffers();
      outputBuffers = codec.getOutputBuffers();
    }
  }

  @Override
  public boolean canReconfigure() {
    return false;
  }

  @Override
  public int dequeueInputBuffer() {
    return codec.dequeueInputBuffer(0);
  }

  @Override
  public int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo) {
    int index;
    do {
      index = codec.dequeueOutputBuffer(bufferInfo, 0);
      if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED && SDK_INT < 21) {
        outputBuffers = codec.getOutputBuffers();
      }
    } while (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED);
    return index;
  }

  @RequiresApi(23)
  @Override
  public void setOnFrameRenderedListener(
      OnFrameRenderedListener listener, Handler handler) {
    codec.setOnFrameRenderedListener(
        (MediaCodec codec,
            long presentationTimeUs,
            long nanoTime) -> notifyFrameRendered(listener, codec, presentationTimeUs, nanoTime),
        handler);
  }

  @Override
  @RequiresApi(26)
  public PersistableBundle getMetrics() {
    return codec.getMetrics();
  }

  @Override
  @RequiresApi(19)
  public void setParameters(Bundle params) {
    codec.setParameters(params);
  }

  @Override
  public void setVideoScalingMode(int scalingMode) {
    codec.setVideoScalingMode(scalingMode);
  }

  @Override
  public void queueInputBuffer(
      int index, int offset, int size, long presentationTimeUs, int flags) {
    codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
  }

  @Override
  public void queueSecureInputBuffer(
      int index, int offset, CryptoInfo info, long presentationTimeUs, int flags) {
    codec.queueSecureInputBuffer(index, offset, info.getFrameworkCryptoInfo(), presentationTimeUs, flags);
  }

  @Override
  @Nullable
  public ByteBuffer getInputBuffer(int index) {
    return SDK_INT >= 21 ? codec.getInputBuffer(index) : nonNullArray(inputBuffers)[index];
  }

  @Override
  @Nullable
  public ByteBuffer getOutputBuffer(int index) {
    return SDK_INT >= 21 ? codec.getOutputBuffer(index) : nonNullArray(outputBuffers)[index];
  }

  @Override
  public MediaFormat getOutputFormat() {
    return codec.getOutputFormat();
  }

  @Override
  @RequiresApi(23)
  public void setOutputSurface(Surface surface) {
    codec.setOutputSurface(surface);
  }

  @Override
  public void releaseOutputBuffer(int index, boolean render) {
    codec.releaseOutputBuffer(index, render);
  }

  @Override
  @RequiresApi(21)
  public void releaseOutputBuffer(int index, long renderTimeStampNs) {
    codec.releaseOutputBuffer(index, renderTimeStampNs);
  }

  @Override
  public void flush() {
    codec.flush();
  }

  @Override
  public void release() {
    inputBuffers = null;
    outputBuffers = null;
    codec.release();
  }

  // Internal methods

  private void notifyFrameRendered(
      OnFrameRenderedListener listener, MediaCodec codec, long presentationTimeUs, long nanoTimeNs) {
    listener.onFrameRendered(this, presentationTimeUs, nanoTimeNs);
  }

  /** A {@link MediaCodecAdapter.Factory} for {@link SyncMediaCodecAdapter} instances. */
  public static class SyncCodecAdapterFactory implements Factory {

    @Override
    public MediaCodecAdapter createAdapter(MediaCodecAdapter.MediaCodecConfig mediaCodecConfig)
        throws IOException {
      MediaCodec codec = null;
      try {
        codec = createCodec(mediaCodecConfig);
        TraceUtil.beginSection("configureCodec");
        codec.configure(
            mediaCodecConfig.mediaFormat,
            mediaCodecConfig.surface,
            mediaCodecConfig.crypto,
            mediaCodecConfig.flags);
        TraceUtil.endSection();
        TraceUtil.beginSection("startCodec");
        codec.start();
        TraceUtil.endSection();
        return new SyncMediaCodecAdapter(codec);
      } catch (IOException | RuntimeException e) {
        if (codec != null) {
          codec.release();
        }
        throw e;
      }
    }

    public MediaCodec createCodec(MediaCodecConfig config) throws IOException {
      Assertions.checkNotNull(config.codecInfo);
      String codecName = config.codecInfo.name;
      TraceUtil.beginSection("createCodec:" + codecName);
      MediaCodec mediaCodec = MediaCodec.createByCodecName(codecName);
      TraceUtil.endSection();
      return mediaCodec;
    }
  }
}
