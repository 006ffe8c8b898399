package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The ad position types whose configs arrived in this run. */
public final class AdPositionTypes {
    /**
     * A synchronized set, so configs arriving on several threads can record. A type seen twice is
     * kept once.
     */
    private static final Set<Integer> TYPES = Collections.synchronizedSet(new HashSet<>());

    private AdPositionTypes() {
    }

    public static void record(int positionType) {
        TYPES.add(positionType);
    }
}
