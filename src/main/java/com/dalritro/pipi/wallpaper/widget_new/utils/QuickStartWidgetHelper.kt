package com.dalritro.pipi.wallpaper.widget_new.utils

import android.content.Context
import android.util.TypedValue
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartApp4DbBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartGridConfig
import unnamed.WidgetInfo

/**
 * The apps the quick-start widgets offer (AppEnum, in its order) and the icon grid measures of the
 * quick-start grid widgets.
 */
object QuickStartWidgetHelper {

    /**
     * Returns the object itself, for callers that use an instance accessor.
     */
    val instance: QuickStartWidgetHelper
        get() = this

    /** Every offered app, with its icon. */
    fun getAllAppList(): ArrayList<QuickStartAppBean> =
        AppEnum.values().mapTo(ArrayList()) { QuickStartAppBean(it.appPackage, it.appName, resId = it.resId) }

    /** Every offered app as the grid widget saves it. */
    fun getAllWidgetList(): MutableList<QuickStartApp4DbBean> =
        AppEnum.values().mapTo(ArrayList()) { QuickStartApp4DbBean(it.appPackage, it.appName, resId = it.resId) }

    /** The apps the quick-start bar offers. */
    fun getDefaultBarAppList(): ArrayList<QuickStartAppBean> = getAllAppList()

    /** The bar's apps with the icons of its horizontal and vertical bars. */
    fun getDefaultBarWidgetList(): List<QuickStartAppBean> = AppEnum.values().map {
        // Every app uses one icon for both bar orientations.
        QuickStartAppBean(it.appPackage, it.appName, resId = it.resId, horizontalResId = it.resId, verticalResId = it.resId)
    }

    /** Icon columns of a grid widget: its saved column count, else its type's default. */
    fun getSizeType(widgetInfo: WidgetInfo): Int =
        (widgetInfo.parseConfig(QuickStartGridConfig::class.java)
            ?: QuickStartGridConfig.forWidgetCode(widgetInfo.code)).iconColumnNum.curNum

    /** Side in pixels of one icon cell: the widget's width shared among columns cells. */
    fun getIconSize(context: Context, widgetInfo: WidgetInfo, columns: Int): Int {
        // Width in dp that the columns share: 150 for the 2x2 grid, 320 for every other grid type.
        val widthDp = if (widgetInfo.code == WidgetType.Quick_Start_Grid_22.code) 150f else 320f
        val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, context.resources.displayMetrics)
        // Columns below 1 count as 1. Example: 320 dp at density 3 is 960 px, so 4 columns give
        // 240 px cells.
        return (width / columns.coerceAtLeast(1)).toInt()
    }
}
