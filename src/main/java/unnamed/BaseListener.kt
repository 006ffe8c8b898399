package unnamed

/**
 * A screen that HomePresenter hands its results to. A failed request reaches [onRequestFailed];
 * screens take it under one of the names below.
 */
interface BaseListener {
    /**
     * Calls all three hooks in this order, and the ones a screen doesn't override do nothing.
     */
    fun onRequestFailed(code: Int = -1) {
        onLoadFailed(code)
        onLoadError(code)
        showError(code)
    }

    fun onLoadFailed(code: Int) {}

    fun onLoadError(code: Int) {}

    fun showError(code: Int) {}
}
