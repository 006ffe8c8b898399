package unnamed

/** The result of a load: [onSuccess] with the data, or [onFail] with the error. */
abstract class ResultCallback2<T> {
    abstract fun onSuccess(data: T)

    /**
     * Optional: failures are ignored unless a subclass overrides this.
     */
    open fun onFail(error: String) {}
}
