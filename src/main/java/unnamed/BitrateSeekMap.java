package unnamed;

public final class BitrateSeekMap implements SeekMap {
    private final AudioFormat format;
    private final int bytesPerFrame;
    private final long dataStart;
    private final long frameCount;
    private final long durationUs;

    public BitrateSeekMap(AudioFormat format, int bytesPerFrame, long dataStart, long dataEnd) {
        this.format = format;
        this.bytesPerFrame = bytesPerFrame;
        this.dataStart = dataStart;
        this.frameCount = (dataEnd - dataStart) / format.bytesPerFrame;
        this.durationUs = frameToTimeUs(frameCount);
    }

    private long frameToTimeUs(long frame) {
        return AndroidUtil.multiplyAndDivide(frame * bytesPerFrame, 1000000L, format.sampleRate);
    }

    @Override
    public SeekMap.SeekResult getSeekPoints(long timeUs) {
        long frameIndex = AndroidUtil.clamp(format.sampleRate * timeUs / (bytesPerFrame * 1000000L), 0L, frameCount - 1);
        long position = dataStart + (format.bytesPerFrame * frameIndex);
        long frameTimeUs = frameToTimeUs(frameIndex);
        SeekPoint seekPoint1 = new SeekPoint(frameTimeUs, position);
        if (frameTimeUs >= timeUs || frameIndex == frameCount - 1) {
            return new SeekMap.SeekResult(seekPoint1);
        }
        long nextIndex = frameIndex + 1;
        long nextPosition = dataStart + (format.bytesPerFrame * nextIndex);
        long nextFrameTimeUs = frameToTimeUs(nextIndex);
        SeekPoint seekPoint2 = new SeekPoint(nextFrameTimeUs, nextPosition);
        return new SeekMap.SeekResult(seekPoint1, seekPoint2);
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }
}
