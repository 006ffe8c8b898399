/*
 * Drives the edit-screen preview for the fat shark panel widget, with the same flow as the other
 * panel providers. A single config object is parsed lazily from the widget info or taken from
 * per-code defaults. Each edit method stores the new value in it before passing it to the logic
 * helper. refreshPreview first refreshes the text views and the widget data, then re-applies the
 * text colour, background and alpha from that config. The config that the edits built up is what
 * serializeConfig writes as JSON.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.XPanelFatSharkLogic
import unnamed.BaseEditProvider
import unnamed.WidgetInfo

class XPanelFatSharkEditProvider(
    widgetInfo: WidgetInfo
) : BaseEditProvider(widgetInfo) {

    private val logic = XPanelFatSharkLogic()

    /**
     * Evaluated once; a null parse result falls back to the defaults for the widget's code, and
     * all later edits mutate that object.
     */
    private val configLazy: Lazy<XPanelConfig> = lazy {
        widgetInfo.parseConfig(XPanelConfig::class.java)
            ?: XPanelConfig.forWidgetCode(widgetInfo.code)
    }

    private val config: XPanelConfig by configLazy

    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            EditConfig.TextColor(config.textColor),
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha)
        )
    }

    /**
     * Returns true for every code; the argument is never read.
     */
    fun isTypeSupported(widgetCode: String): Boolean = true

    override fun getLayoutId(widgetCode: String): Int {
        // Only the 42 and 44 codes get their own preview layouts; every other code uses the 22
        // layout.
        return when (widgetCode) {
            WidgetType.XPanel_Fat_Shark_42.code -> R.layout.view_widget_xpanel_fat_shark_42_1_preview
            WidgetType.XPanel_Fat_Shark_44.code -> R.layout.view_widget_xpanel_fat_shark_44_1_preview
            else -> R.layout.view_widget_xpanel_fat_shark_22_1_preview

        }
    }

    override fun refreshPreview(context: Context) {
        logic.refreshTextViews(previewView)
        logic.updateAll(previewView,widgetInfo)

        updateTextColor(config.textColor)
        updateBackgroundColor(config.backgroundColor)
        updateAlpha(config.alpha)
    }

    override fun updateTextColor(color: ColorBean) {
        config.textColor = color

        logic.updateTextColor(color,widgetInfo)
    }

    override fun updateBackgroundColor(color: BackgroundColorChoose) {
        config.backgroundColor = color

        logic.updateBackgroundColor(previewView,color, widgetInfo)
    }

    override fun updateAlpha(alpha: Int) {
        super.updateAlpha(alpha)
        config.alpha = alpha

        // Besides storing the value, alpha goes to the logic as a background alpha on the preview
        // view, after the base class has handled it.
        logic.setBackgroundAlpha(previewView, alpha)
    }

    override fun serializeConfig(): String {
        return GsonUtils.toJson(config)
    }
}
