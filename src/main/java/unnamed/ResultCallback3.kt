package unnamed

/** A one-result callback: [call] gets the result; [onSuccess] hands a present result to it. */
fun interface ResultCallback3<T> {
    fun call(t: T)

    fun onSuccess(t: T?) {
        // A null result is dropped silently, so call never receives null.
        if (t != null) call(t)
    }

    fun onFailure() {}
}
