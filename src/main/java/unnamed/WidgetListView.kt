package unnamed

import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean

/** A screen listing widgets page by page (MyWidgetAct): gets each loaded page and the load's progress. */
interface WidgetListView {
    /**
     * Called with each page as it loads.
     */
    fun showList(widgets: ArrayList<WidgetBean>)

    fun onProgressChanged(progress: Int)
}
