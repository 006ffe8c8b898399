package unnamed;

/**
 * 播放时间计时器
 */
public final class PlaybackTimer implements MediaClock {

    private final Clock clock;
    private long baseTime;
    private long startTime;
    private boolean running;
    private PlaylistMetadata rate;

    public PlaybackTimer(Clock clock) {
        this.clock = clock;
        this.rate = PlaylistMetadata.DEFAULT;
    }

    public void setBaseTime(long baseTime) {
        this.baseTime = baseTime;
        if (running) {
            startTime = clock.now();
        }
    }

    public void stop() {
        if (running) {
            setBaseTime(getElapsedTime());
            running = false;
        }
    }

    @Override
    public void setRate(PlaylistMetadata PlaylistMetadata ) {
        if (running) {
            setBaseTime(getElapsedTime());
        }
        rate = PlaylistMetadata ;
    }

    public void start() {
        if (!running) {
            startTime = clock.now();
            running = true;
        }
    }

    @Override
    public long getElapsedTime() {
        long time = baseTime;
        if (running) {
            long session = clock.now() - startTime;
            if (rate.speed == 1.0f) {
                time += AndroidUtil.normalTime(session);
            } else {
                time += rate.scale(session);
            }
        }
        return time;
    }

    @Override
    public PlaylistMetadata getRate() {
        return rate;
    }
}
