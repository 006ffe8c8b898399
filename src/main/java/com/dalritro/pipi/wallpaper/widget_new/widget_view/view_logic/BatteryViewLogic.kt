package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.bean.BatteryCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import unnamed.BackgroundColorHelper
import unnamed.ImageAlphaHelper
import unnamed.LauncherUtils
import unnamed.TextColorHelper
import unnamed.WidgetInfo

/**
 * Draws the battery widgets (pill, panda, strange face, expression, milk tea bear): the battery
 * level as text (tvBattery) and as the level of its picture (ivBattery), over the background
 * (ivBg); colours the widget type's defaults stand in for are its BatteryCustomConfig's.
 */
class BatteryViewLogic(private val widgetInfo: WidgetInfo) {

    /** The preview the logic draws on, with the config it starts from. */
    data class ViewConfig(val view: View, val config: BatteryCustomConfig)

    private var view: View? = null
    /**
     * The widget type's own colours, used when the user's choice is the default one.
     */
    private val defaultConfig = BatteryCustomConfig.createForWidgetCode(widgetInfo.code)

    /**
     * The view must be set first, because each apply method does nothing while view is null.
     */
    fun setConfig(viewConfig: ViewConfig) {
        view = viewConfig.view
        applyTextColor(viewConfig.config.textColor)
        applyBackgroundColor(viewConfig.config.backgroundColor)
        applyAlpha(viewConfig.config.alpha)
    }

    /** Shows the device's current battery level. */
    fun refresh() {
        val view = view ?: return
        // The same value is shown as text (57 shows as "57%") and set as the drawable level of
        // ivBattery.
        val level = NewAppWidgetManager.getMonitorData().type
        view.findViewById<TextView>(com.lorvidor.xgzmbz.R.id.tvBattery)?.text = "$level%"
        view.findViewById<ImageView>(R.id.ivBattery)?.setImageLevel(level)
    }

    fun applyTextColor(bean: ColorBean) {
        val textViews = mutableListOf<TextView>()
        // Text views are gathered anew on each call rather than kept.
        LauncherUtils.collectTextViews(view ?: return, textViews)
        for (textView in textViews) {
            // The lambda colours with the type's default when the choice is the default one.
            TextColorHelper.applyTextColor(textView, bean) { textView.setTextColor(defaultConfig.textColor.color) }
        }
    }

    fun applyBackgroundColor(choose: BackgroundColorChoose) {
        val ivBg = view?.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivBg) ?: return
        BackgroundColorHelper.applyBackgroundColor(ivBg.context, ivBg, choose) {
            // The default choice falls back to the widget type's own background.
            BackgroundColorHelper.applyBackgroundColor(ivBg.context, ivBg, defaultConfig.backgroundColor)
        }
    }

    fun applyAlpha(alpha: Int) {
        // Alpha goes on the background image only, not on the text or the battery picture.
        view?.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivBg)?.let { ImageAlphaHelper.setImageAlpha(it, alpha) }
    }
}
