package unnamed

import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean

/** What WidgetActionHandler reports to a widget detail screen. */
interface WidgetListener {
    /** The widgets of the requested detail. */
    fun onWidgetListLoaded(widgetList: List<WidgetInfoBean>)

    /** A saved widget read back by its id. */
    fun onWidgetLoaded(info: WidgetInfo)

    fun onWidgetFailed(who: Int)

    /** The widget is unlocked (free, VIP or after its reward ad); [which] is the click type. */
    fun onActionResult(which: Int)

    /** The widget was saved; [clickType] is the click type it was saved for. */
    fun onWidgetAdded(widgetInfo: WidgetInfo, clickType: Int)
}
