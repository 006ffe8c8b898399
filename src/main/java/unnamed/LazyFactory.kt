package unnamed

/**
 * A value made on first use and kept after: a Lazy, so `by LazyFactory.create { }` delegates to it.
 */
class LazyValue<T>(initializer: () -> T) : Lazy<T> by kotlin.lazy(initializer)

/** Makes the lazily built values of the screens and views (create and lazy are the same). */
object LazyFactory {

    fun <T> create(initializer: () -> T): LazyValue<T> = LazyValue(initializer)

    fun <T> lazy(initializer: () -> T): LazyValue<T> = LazyValue(initializer)
}
