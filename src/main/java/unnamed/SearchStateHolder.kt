package unnamed

/** Whether each of the search page's two result lists has come back: -1 not yet, 0 empty, 1 with results. */
class SearchStateHolder {
    var firstListState = -1
    var secondListState = -1

    /**
     * Call this when a new search starts, so old states do not mark it as finished.
     */
    fun reset() {
        firstListState = -1
        secondListState = -1
    }
}
