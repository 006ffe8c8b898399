package unnamed

/**
 * A five-argument function represented as an object.
 */
public interface FiveArgFunction<P1, P2, P3, P4, P5, R> : Function<R> {
    /**
     * Calls this function with the given arguments.
     */
    public fun invoke(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5): R
}
