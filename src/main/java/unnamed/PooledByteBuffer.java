package unnamed;

import androidx.annotation.Nullable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PooledByteBuffer extends FrameBuffer {
    @Nullable
    public ByteBuffer buffer;
    private final FrameBuffer.Recycler<PooledByteBuffer> recycler;

    public PooledByteBuffer(FrameBuffer.Recycler<PooledByteBuffer> recycler) {
        this.recycler = recycler;
    }

    @Override
    public void resetBuffer() {
        super.resetBuffer();
        if (this.buffer != null) {
            ((Buffer) this.buffer).clear();
        }

    }

    public ByteBuffer allocateBuffer(long timestamp, int length) {
        this.timestamp = timestamp;
        if (this.buffer == null || this.buffer.capacity() < length) {
            this.buffer = ByteBuffer.allocateDirect(length).order(ByteOrder.nativeOrder());
        }

        ((Buffer) this.buffer).position(0);
        ((Buffer) this.buffer).limit(length);
        return this.buffer;
    }

    @Override
    public void recycle() {
        this.recycler.recycle(this);
    }
}
