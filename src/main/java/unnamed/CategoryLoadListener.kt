package unnamed

/** A category screen that also hears when loading the categories failed. */
interface CategoryLoadListener : CategoryView {
    /**
     * Empty by default, so screens that ignore failures need not override it.
     */
    fun onLoadMoreError(errorCode: Int) {}
}
