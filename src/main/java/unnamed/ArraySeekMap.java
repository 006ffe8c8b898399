package unnamed;

/**
 * 基于查找表的定位映射
 */
public final class ArraySeekMap implements SeekMap {

    private final SeekIndex source;
    private final long startOffset;

    public ArraySeekMap(SeekIndex source, long startOffset) {
        this.source = source;
        this.startOffset = startOffset;
    }

    private SeekPoint makeRange(long timeUs, long position) {
        timeUs = (timeUs * 1000000) / source.sampleRate;
        position += startOffset;
        return new SeekPoint(timeUs, position);
    }

    @Override
    public SeekResult seek(long timeUs) {
        Assertions.checkNotNull(source.seekTable);
        long[] timesUs = source.seekTable.sampleNumbers;
        long[] positions = source.seekTable.offsets;
        int index = AndroidUtil.binarySearchFloor(timesUs, source.timeToSample(timeUs), true, false);
        SeekPoint leftSeekPoint = makeRange(index == -1 ? 0 : timesUs[index],
                index == -1 ? 0 : positions[index]);

        if (leftSeekPoint.timeUs == timeUs || index == timesUs.length - 1) {
            return new SeekResult(leftSeekPoint);
        } else {
            SeekPoint rightSeekPoint = makeRange(timesUs[index + 1], positions[index + 1]);
            return new SeekResult(leftSeekPoint, rightSeekPoint);
        }
    }

    @Override
    public boolean isRandomAccess() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return source.getDurationUs();
    }

}
