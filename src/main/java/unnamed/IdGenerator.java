package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out the ids of the ad slot records ({@link AdSlotRecord}): each call gives the next number of this run.
 */
public final class IdGenerator {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private IdGenerator() {
    }

    public static int nextId() {
        // The first id is 1. The counter is atomic, so concurrent callers never get the same id.
        // It restarts with each process.
        return NEXT_ID.incrementAndGet();
    }
}
