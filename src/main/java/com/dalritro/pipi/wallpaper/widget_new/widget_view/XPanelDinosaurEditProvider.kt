/*
 * Builds the edit-screen preview for the dinosaur panel widget and holds its editable settings in
 * one config object. The config is read lazily from the widget info on first use, or built from
 * per-code defaults, and each colour or alpha edit writes into that object and then hands the
 * change to the logic helper that draws the preview. refreshPreview fills the preview from the
 * widget info and then replays the stored values through the same update methods. serializeConfig
 * turns the edited object into JSON.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.XPanelDinosaurLogic
import unnamed.BaseEditProvider
import unnamed.WidgetInfo

class XPanelDinosaurEditProvider(
    widgetInfo: WidgetInfo
) : BaseEditProvider(widgetInfo) {

    private val logic = XPanelDinosaurLogic()

    /**
     * Runs once, on first access; if parsing gives null, the defaults for this widget code are
     * used, and later edits change this same instance.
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

    fun isTypeSupported(widgetCode: String): Boolean = true

    override fun getLayoutId(widgetCode: String): Int {

        // Any code other than the 42 and 44 variants, including an unknown one, falls back to the
        // 22 layout.
        return when (widgetCode) {
            WidgetType.XPanel_Dinosaur_42.code -> R.layout.view_widget_xpanel_dinosaur_42_1
            WidgetType.XPanel_Dinosaur_44.code -> R.layout.view_widget_xpanel_dinosaur_44_1
            else -> R.layout.view_widget_xpanel_dinosaur_22_1

        }
    }

    override fun refreshPreview(context: Context) {
        logic.collectTextViews(previewView)
        logic.updateAll(previewView,widgetInfo)

        updateTextColor(config.textColor)
        updateBackgroundColor(config.backgroundColor)
        updateAlpha(config.alpha)
    }

    override fun updateTextColor(color: ColorBean) {

        config.textColor = color

        // Unlike the background and alpha calls, this logic call is given no view, only the colour
        // and the widget info.
        logic.updateTextColor(color,widgetInfo)
    }

    override fun updateBackgroundColor(color: BackgroundColorChoose) {

        config.backgroundColor = color

        logic.updateBackgroundColor(previewView,color, widgetInfo)
    }

    override fun updateAlpha(alpha: Int) {
        super.updateAlpha(alpha)
        config.alpha = alpha

        logic.updateBackground(previewView, alpha)
    }

    override fun serializeConfig(): String {
        return GsonUtils.toJson(config)
    }
}
