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
 * Draws the battery widgets' preview (pill, panda, strange face, expressions, milk tea bear): the
 * battery level from the device state, in the config's text colour, over its background colour and
 * alpha. Every method does nothing until bind has given it the preview.
 */
class BatteryViewLogic(private val widgetInfo: WidgetInfo) {

    private var rootView: View? = null
    private var config: BatteryCustomConfig? = null
    private val textViews = ArrayList<TextView>()

    fun bind(view: View, config: BatteryCustomConfig) {
        rootView = view
        this.config = config
        textViews.clear()
        LauncherUtils.collectTextViews(view, textViews)
    }

    /** Shows the battery level (the device state keeps it in its type) and the config's colours. */
    fun refresh() {
        val view = rootView ?: return
        view.findViewById<TextView>(R.id.tvBattery)?.text = "${NewAppWidgetManager.getMonitorData().type}%"
        config?.let {
            applyTextColor(it.textColor)
            applyBackgroundColor(it.backgroundColor)
            applyAlpha(it.alpha)
        }
    }

    fun applyTextColor(colorBean: ColorBean) {
        textViews.forEach { TextColorHelper.applyTextColor(it, colorBean) {} }
    }

    fun applyBackgroundColor(choose: BackgroundColorChoose) {
        val bgView = rootView?.findViewById<ImageView>(R.id.ivBg) ?: return
        BackgroundColorHelper.applyBackgroundColor(bgView.context, bgView, choose) {}
    }

    fun applyAlpha(alpha: Int) {
        val bgView = rootView?.findViewById<ImageView>(R.id.ivBg) ?: return
        ImageAlphaHelper.setImageAlpha(bgView, alpha)
    }
}
