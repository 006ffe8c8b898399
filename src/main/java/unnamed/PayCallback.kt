package unnamed

/**
 * Result of a pay or pay-service request: [onSuccess] with the result, [onFailure] with the error.
 */
interface PayCallback<T, E> {
    fun onSuccess(result: T)

    fun onFailure(error: E)
}
