package unnamed;

import androidx.annotation.Nullable;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/** Reusable frame buffer whose data is split into three planes. */
public class YuvFrameBuffer extends FrameBuffer {

  public static final int TYPE_PACKED = 0;

  public static final int TYPE_SINGLE_PLANE = 1;

  public static final int TYPE_TWO_PLANE = 2;

  public static final int TYPE_THREE_PLANE = 3;

  private final FrameBuffer.Recycler<YuvFrameBuffer> releaser;

  @Nullable public ExtractorInfo pool;
  public int width;
  public int height;

  /** Backing storage for all {@link #planes}. */
  @Nullable
  public ByteBuffer dataBuffer;

  public int dataSize;

  public int format;

  /** The three planes, as slices of {@link #dataBuffer}. */
  @Nullable public ByteBuffer[] planes;

  @Nullable public int[] rowStrides;

  public int rotation;
  @Nullable public ByteBuffer copyBuffer;

  public YuvFrameBuffer(FrameBuffer.Recycler<YuvFrameBuffer> releaser) {
    this.releaser = releaser;
  }

  @Override
  public void release() {
    releaser.recycle(this);
  }

  private static boolean isValidSize(int a, int b) {
    return a >= 0 && b >= 0 && (b <= 0 || a < Integer.MAX_VALUE / b);
  }

  public void setDimensions(int width, int height) {
    this.width = width;
    this.height = height;
  }

  /**
   * Sets the frame size and format and lays out the three planes in {@link #dataBuffer}.
   *
   * @param width Frame width.
   * @param height Frame height.
   * @param strideY Stride of the Y (luminance) plane in bytes.
   * @param strideUV Stride of the U and V planes in bytes.
   * @param format The format of the YUV planes.
   * @return Whether the planes have been created; false if a size is negative or overflows.
   */
  public boolean allocatePlanes(
      int width, int height, int strideY, int strideUV, int format) {
    this.format = format;
    this.width = width;
    this.height = height;

    int heightUV = (int) (((long) height + 1) / 2);
    if (!(isValidSize(strideY, height) && isValidSize(strideUV, heightUV))) {
      return false;
    }

    final int sizeY = height * strideY;
    final int sizeUV = heightUV * strideUV;
    final int dataSize = sizeY + 2 * sizeUV;

    if (!(isValidSize(sizeUV, 2) && dataSize >= sizeY /* No overflow */)) {
      return false;
    }

    if (dataBuffer == null || dataBuffer.capacity() < dataSize) {
      dataBuffer = ByteBuffer.allocateDirect(dataSize);
    } else {
      ((Buffer) dataBuffer).position(0);
      ((Buffer) dataBuffer).limit(dataSize);
    }

    if (planes == null) {
      planes = new ByteBuffer[3];
    }
    ByteBuffer dataBuffer = this.dataBuffer;
    ByteBuffer[] planes = this.planes;

    planes[0] = dataBuffer.slice();
    ((Buffer) planes[0]).limit(sizeY);
    ((Buffer) dataBuffer).position(sizeY);
    planes[1] = dataBuffer.slice();
    ((Buffer) planes[1]).limit(sizeUV);
    ((Buffer) dataBuffer).position(sizeY + sizeUV);
    planes[2] = dataBuffer.slice();
    ((Buffer) planes[2]).limit(sizeUV);

    if (rowStrides == null) {
      rowStrides = new int[3];
    }
    this.rowStrides[0] = strideY;
    this.rowStrides[1] = strideUV;
    this.rowStrides[2] = strideUV;
    return true;
  }

  /**
   * Sets the timestamp and rotation and copies the contents of {@code srcBuffer} into
   * {@link #copyBuffer}.
   *
   * @param timestamp Frame timestamp.
   * @param rotation Frame rotation.
   * @param srcBuffer Data to copy, or null to clear {@link #copyBuffer}.
   */
  public void copyFrame(
      long timestamp, int rotation, @Nullable ByteBuffer srcBuffer) {

    this.timestamp = timestamp;
    this.rotation = rotation;

    if (srcBuffer == null || !srcBuffer.hasRemaining()) {
      this.copyBuffer = null;
      return;
    }

    addFlag(268435456);
    final int size = srcBuffer.limit();
    if (copyBuffer == null || copyBuffer.capacity() < size) {
      copyBuffer = ByteBuffer.allocate(size);
    } else {
      ((Buffer) copyBuffer).clear();
    }
    copyBuffer.put(srcBuffer);
    ((Buffer) copyBuffer).flip();
    ((Buffer) srcBuffer).position(0);
  }
}
