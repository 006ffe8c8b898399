package com.dalritro.pipi.wallpaper.widget_new.utils

import android.content.Context
import com.blankj.utilcode.util.ConvertUtils
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartApp4DbBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartGridConfig
import unnamed.WidgetInfo

/**
 * The apps the quick-start widgets (grid and bar) offer, and the size of a grid's icons: the apps
 * are those of AppEnum, each with its own icon.
 */
object QuickStartWidgetHelper {

    /** Home-screen cell size of a widget, as the launcher lays widgets out. */
    private const val CELL_DP = 74f

    val instance: QuickStartWidgetHelper
        get() = this

    /** The apps a new grid widget starts with, as its config keeps them. */
    fun getAllWidgetList(): MutableList<QuickStartApp4DbBean> =
        AppEnum.values().mapTo(ArrayList()) { QuickStartApp4DbBean(appPackName = it.appPackage, appName = it.appName, resId = it.resId) }

    /** The apps a grid widget can show. */
    fun getAllAppList(): ArrayList<QuickStartAppBean> =
        AppEnum.values().mapTo(ArrayList()) { QuickStartAppBean(appPackName = it.appPackage, appName = it.appName, resId = it.resId) }

    /** The apps a bar widget can show. */
    fun getDefaultBarAppList(): ArrayList<QuickStartAppBean> = getAllAppList()

    /** The bar's apps with their icons for a horizontal and a vertical bar. */
    fun getDefaultBarWidgetList(): List<QuickStartAppBean> =
        AppEnum.values().map {
            QuickStartAppBean(appPackName = it.appPackage, appName = it.appName, resId = it.resId,
                horizontalResId = it.resId, verticalResId = it.resId)
        }

    /** The number of icon columns of a grid widget: its saved config's, else its size's default. */
    fun getSizeType(widgetInfo: WidgetInfo): Int =
        (widgetInfo.parseConfig(QuickStartGridConfig::class.java)
            ?: QuickStartGridConfig.forWidgetCode(widgetInfo.code)).iconColumnNum.curNum

    /** The side in pixels of one icon cell when the widget's width holds [columns] icons. */
    fun getIconSize(context: Context, widgetInfo: WidgetInfo, columns: Int): Int {
        val cells = if (widgetInfo.code == WidgetType.Quick_Start_Grid_22.code) 2 else 4
        return ConvertUtils.dp2px(cells * CELL_DP) / columns.coerceAtLeast(1)
    }
}
