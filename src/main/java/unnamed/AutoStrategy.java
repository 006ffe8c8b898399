package unnamed;

/** How an AdContext ends its loader chain: what happens when it stops, resets, times out or finishes. */
public interface AutoStrategy {
    /** The chain is complete: deliver its result. */
    void stop();

    /** The chain reached its limit: run the ad flow again. */
    void reset();

    /** Whether a cancel may end the chain now. */
    boolean isCancelable();

    /** What runs when the chain's wait runs out. */
    Runnable getTimeoutRunnable();

    /** Loading stops: deliver what the chain holds. */
    void finish();
}
