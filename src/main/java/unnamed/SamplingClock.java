package unnamed;

public interface SamplingClock {
    void fillTransform(long timeUs, float[] transform);
    
    void start();
}
