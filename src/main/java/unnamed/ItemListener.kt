package unnamed

import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean

/** What WidgetActionHandler and WidgetPresenter report to a super widget's detail screen. */
interface ItemListener {
    /**
     * Gives the loaded info of the super widget that the screen shows.
     */
    fun onWidgetLoaded(result: WidgetInfoBean)

    /** The widget is unlocked; [code] is the click type. */
    fun onApplyResult(code: Int)

    /** The saved widget matching the one asked for. */
    fun onWidgetAction(widget: WidgetInfo)

    /**
     * The meaning of errorCode is set by the reporter.
     */
    fun onError(errorCode: Int)
}
