package unnamed

/** Tells a screen that the files of an item (by its id) are ready in the cache, or failed to load. */
interface LoadCallback {
    fun onElementGroupReady(landingId: Int)

    fun onLoadFailed(landingId: Int)
}
