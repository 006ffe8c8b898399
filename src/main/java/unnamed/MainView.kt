package unnamed

/** The main screen as its presenter sees it: the tab pages it switches between. */
interface MainView {
    /** The page at [position] is now shown. */
    fun onPageChanged(position: Int)
}
