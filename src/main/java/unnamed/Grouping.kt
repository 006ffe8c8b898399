package unnamed

/**
 * A generic collection to group items from a source by keys of arbitrary type returned by [keyOf] function.
 */
@SinceKotlin("1.1")
public interface Grouping<T, out K> {
    /**
     * Returns a source iterator for the grouping.
     */
    public fun sourceIterator(): Iterator<T>
    
    /**
     * Returns the key of an element in the grouping to perform aggregation/grouping for.
     */
    public fun keyOf(element: T): K
}
