package unnamed

/**
 * Posted on the EventBus when a page comes up; [tag] is the page's name
 * ([com.dalritro.pipi.wallpaper.base.bean.PageTag.des]).
 */
open class PageEvent(val tag: String) {
    fun getPageDes(): String = tag
}
