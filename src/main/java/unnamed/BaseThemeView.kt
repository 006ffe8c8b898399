package unnamed

/**
 * A tabbed part of the theme detail page. execute() builds it: the pages first, then the pager
 * with its tabs, then the tab listener.
 */
abstract class BaseThemeView {

    /**
     * Subclasses rely on this order: the pager is built only after the pages exist, and the tab
     * listener is set only once the pager is built. execute() never calls onDestroy.
     */
    fun execute() {
        initFragments()
        initViewPager()
        setupTabListener()
    }

    abstract fun initFragments()

    abstract fun initViewPager()

    abstract fun setupTabListener()

    abstract fun onDestroy()
}
