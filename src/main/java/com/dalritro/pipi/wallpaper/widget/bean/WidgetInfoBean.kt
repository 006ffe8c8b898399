package com.dalritro.pipi.wallpaper.widget.bean

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.home.bean.AuthorBean
import unnamed.MultiItem
import unnamed.StringDecoder
import unnamed.WidgetInfo

/**
 * 类描述：小组件描述对象
 */
@Keep
class WidgetInfoBean(
    val widgetCode: String? = "",
    val widgetCategory: String? = "",
    val widgetName: String? = "",
    val widgetThumbUrl: String? = "",
    val widgetBackgroundUrl: String? = "",
    val subWidgets: List<WidgetInfoBean>? = emptyList(),
    val wide: Int? = 0,
    val height: Int? = 0,
    val vipStatus: Int? = 0,
    val label: String? = "",
    val widgetExtra: String? = "",
    override val itemType: Int = 0
) : BaseBean(), MultiItem {

    override fun getExecId(): String = widgetCode ?: ""

    /**
     * 是否是广告项
     */
    fun isAdItem() = widgetCode == StringDecoder.decode("")

    /**
     * 是否是 AIRPODS
     */
    fun isAirpods() = when {
        widgetCode == null -> false
        widgetCode.length <= 4 -> false
        else -> widgetCode.substring(3..4) == StringDecoder.decode("")
    }

    /**
     * 是否是 DESKTOP ISLAND
     */
    fun isDesktopIsland() = when {
        widgetCode == null -> false
        widgetCode.length <= 4 -> false
        else -> widgetCode.substring(3..4) == StringDecoder.decode("")
    }

    /**
     * 是否是 超级组件
     */
    fun isSuperWidget() = when {
        widgetCode == null -> false
        widgetCode.length <= 4 -> false
        else -> widgetCode.substring(3..4) == StringDecoder.decode("")
    }

    /**
     * 转换为 WidgetInfo 对象
     */
    fun toMyAppWidgetPo(): WidgetInfo {
        val info = WidgetInfo()
        info.code = widgetCode ?: ""
        info.name = widgetName ?: ""
        info.category = when {
            isSuperWidget() -> StringDecoder.decode("")
            wide == 4 && height == 2 -> StringDecoder.decode("")
            wide == 4 && height == 4 -> StringDecoder.decode("")
            wide == 2 && height == 1 -> StringDecoder.decode("")
            wide == 1 && height == 2 -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
        info.vipStatus = vipStatus ?: 2
        return info
    }

    /**
     * 转换成 WidgetBean
     */
    fun toWidgetBean(): WidgetBean {
        val widget = WidgetBean()
        widget.code = widgetCode
        widget.name = widgetName
        widget.colNum = wide ?: 0
        widget.rowNum = height ?: 0
        widget.previewUrl = widgetThumbUrl
        return widget
    }

    /**
     * 扩展属性
     */
    fun widgetExtra() = widgetExtra ?: StringDecoder.decode("")

    override fun getExecAuthorPhoto(): AuthorBean? = null

    override fun getExecVipFeatures(): Int = 0
}
