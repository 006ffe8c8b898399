package unnamed;

/**
 * How often the 3D preview draws: the frame rate in use and the milliseconds each frame takes.
 */
public class FrameTiming {

    /** The timing the preview draws with. */
    public static FrameTiming current = new FrameTiming(30);

    private final int framesPerSecond;

    public FrameTiming(int framesPerSecond) {
        this.framesPerSecond = framesPerSecond;
    }

    /** Milliseconds between two frames. */
    public long getFrameCost() {
        // framesPerSecond must be above zero. Integer division truncates: 30 fps gives 33 ms, not
        // 33.3.
        return 1000L / framesPerSecond;
    }
}
