package unnamed

import android.view.View

/**
 * A tab page of the main screen: told when its page or tab is selected, and keeping the views it
 * has looked up.
 */
interface IFragmentView {
    /**
     * All no-ops by default; findCachedView returns null when nothing is cached.
     */
    fun onPageSelected(position: Int) {}

    fun onTabSelected(position: Int) {}

    fun clearViewCache() {}

    fun findCachedView(i: Int): View? = null
}
