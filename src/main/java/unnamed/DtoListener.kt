package unnamed

import android.view.View

import com.dalritro.pipi.wallpaper.widget.bean.WidgetListDto

/** What WidgetActionHandler reports to the widget tab and its category pages. */
interface DtoListener {
    fun showWidgetList(dto: WidgetListDto)

    fun onPositionChanged(position: Int)

    /** Drops the views looked up through [findCachedViewById]. */
    fun clearViewCache() {}

    /**
     * Default null: without a cache nothing is found, so callers must handle null.
     */
    fun findCachedViewById(id: Int): View? = null
}
