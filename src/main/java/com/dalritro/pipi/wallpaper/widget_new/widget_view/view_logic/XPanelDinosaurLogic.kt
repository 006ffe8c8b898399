/*
 * Refreshes the views of the dinosaur-themed XPanel widget from a StorageSettings snapshot, and
 * applies user-chosen text colors, background colors and background alpha. updateAll fetches the
 * snapshot once from NewAppWidgetManager and passes it to the switch, status and step updaters.
 * The widget code decides which of these sections get filled. collectTextViews stores the root's
 * text views in shared state that updateTextColor later recolors, so collection must run on the
 * current root first. Each updater finds its views by id on the root it is given.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean

import unnamed.BackgroundColorHelper
import unnamed.ImageAlphaHelper
import unnamed.LauncherUtils
import unnamed.StepCounter
import unnamed.StorageSettings
import unnamed.StringDecoder
import unnamed.TextColorHelper
import unnamed.WidgetInfo

/**
 * 小恐龙主题 XPanel 小组件的视图逻辑
 */
class XPanelDinosaurLogic {

    /**
     * Text views from the last root passed to collectTextViews; empty until that call, in which
     * case updateTextColor changes nothing.
     */
    private val textViews = mutableListOf<TextView>()

    /**
     * Replaces the stored list rather than appending to it, so calling it again for a new root
     * drops the views of the old one.
     */
    fun collectTextViews(root: View) {
        textViews.clear()
        val views = mutableListOf<TextView>()

        LauncherUtils.collectTextViews(root, views)
        textViews.addAll(views)
    }

    fun updateBrightness(view: View,p: StorageSettings){
        val ivSwitch = view.findViewById<ImageView>(R.id.ivBrightness)
        val tvSwitch = view.findViewById<TextView>(R.id.tvBrightness)
        // Any index above zero counts as on; zero or a negative value shows the off icon and
        // label.
        if (p.index > 0) {
            ivSwitch.setImageResource(R.mipmap.ic_widget_xpanel_dinosaur_light_open)
            tvSwitch.text = StringDecoder.decode("Yno=")

        } else {
            ivSwitch.setImageResource(R.mipmap.ic_widget_xpanel_dinosaur_light)
            tvSwitch.text = StringDecoder.decode("YnJz")

        }
    }
    fun updateStatus(view: View,widgetInfo : WidgetInfo,p : StorageSettings){
        val ivBattery = view.findViewById<ImageView>(R.id.ivBattery)
        // p.type drives both the battery icon level and the percent text.
        ivBattery.setImageLevel(p.type)

        val tvBattery = view.findViewById<TextView>(com.lorvidor.xgzmbz.R.id.tvBattery)
        tvBattery.text = "${p.type}%"

        // Only the 44 size fills the memory ring and its labels.
        if (widgetInfo.code == com.dalritro.pipi.wallpaper.widget_new.WidgetType.XPanel_Dinosaur_44.code){
            val pbMemory = view.findViewById<CircularProgressBar>(R.id.pbMemory)
            // Used share as a float percent: with used 30 and total 120 this is 25f, so the ring
            // shows 75 (the free part) and the label shows "25%". toInt truncates, so 33.7 is
            // shown as 33%.
            val memory = p.dataSpace.getUsed() * 100f / p.dataSpace.getTotal()
            pbMemory.progress = 100 - memory

            val tvMemory = view.findViewById<TextView>(R.id.tvMemory)
            tvMemory.text = "${memory.toInt()}%"


            val tvLastMemory = view.findViewById<TextView>(R.id.tvLastMemory)
            val tvTotalMemory = view.findViewById<TextView>(R.id.tvTotalMemory)
            // Each label joins a decoded prefix with the formatted used or total size.
            tvLastMemory.text = StringDecoder.decode("yL2c1I+v2oSu") + LauncherUtils.formatFileSize(p.dataSpace.getUsed())
            tvTotalMemory.text = StringDecoder.decode("y7SO2bW52oSu") + LauncherUtils.formatFileSize(p.dataSpace.getTotal())
        }
        // The storage ring appears on both the 42 and 44 sizes. It uses the same math as memory,
        // but on sdCardSpace.
        if (widgetInfo.code == com.dalritro.pipi.wallpaper.widget_new.WidgetType.XPanel_Dinosaur_42.code
            || widgetInfo.code == com.dalritro.pipi.wallpaper.widget_new.WidgetType.XPanel_Dinosaur_44.code){
            val pbStorage = view.findViewById<CircularProgressBar>(R.id.pbStorage)
            val memory = p.sdCardSpace.getUsed() * 100f / p.sdCardSpace.getTotal()
            pbStorage.progress = 100 - memory

            val tvStorage = view.findViewById<TextView>(R.id.tvStorage)
            tvStorage.text = "${memory.toInt()}%"


            val tvLastStorage = view.findViewById<TextView>(R.id.tvLastStorage)
            val tvTotalStorage = view.findViewById<TextView>(R.id.tvTotalStorage)
            tvLastStorage.text = StringDecoder.decode("yL2c1I+v2oSu") + LauncherUtils.formatFileSize(p.sdCardSpace.getUsed())
            tvTotalStorage.text = StringDecoder.decode("y7SO2bW52oSu") + LauncherUtils.formatFileSize(p.sdCardSpace.getTotal())

        }
    }

    fun updateStep(view: View){
        val tvStep = view.findViewById<TextView>(R.id.tvStep)
        // The step count is read fresh from StepCounter, not from the monitor snapshot.
        tvStep.text = "${StepCounter.getStepCount()}"
    }

    fun updateAll(view: View,widgetInfo: WidgetInfo){
        // One snapshot is shared by every updater, so all sections read the same values.
        val p = NewAppWidgetManager.getMonitorData()
        // The 22 size gets only status and step. Every other size also gets Wi-Fi, cellular,
        // brightness and Bluetooth states.
        if(widgetInfo.code != com.dalritro.pipi.wallpaper.widget_new.WidgetType.XPanel_Dinosaur_22.code) {
            updateWifi(view, p)
            updateCellular(view, p)
            updateBrightness(view,p)
            updateBluetooth(view, p)
        }
        updateStatus(view,widgetInfo,p)
        updateStep(view)
    }

    fun updateBackgroundColor(view: View, choose : BackgroundColorChoose, widgetInfo: WidgetInfo){
        val context = view.context
        val bgView = view.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivBg)
        // Layouts without ivBg are left untouched.
        if(bgView == null) return
        // The config is looked up by widget code and supplies the default background resource used
        // by the fallback.
        val config = XPanelConfig.forWidgetCode(widgetInfo.code)

        BackgroundColorHelper.applyBackgroundColor(
            context = context,
            imageView = bgView,
            backgroundColor = choose,
            fallback = {
                // 设置默认背景
                bgView.setBackgroundResource(config.backgroundColor.resId)

            }
        )
    }

    fun updateTextColor(bean: ColorBean, widgetInfo: WidgetInfo){
        val config = XPanelConfig.forWidgetCode(widgetInfo.code)
        // Only views gathered by the last collectTextViews call are recolored. Each one has a
        // fallback that sets the config's default text color.
        textViews.forEach { textView ->
            TextColorHelper.applyTextColor(
                textView = textView,
                choose = bean,
                fallback = {
                    // 设置默认字体颜色
                    textView.setTextColor(config.textColor.color)
                }
            )
        }
    }
    fun updateCellular(view: View,p: StorageSettings){
        val ivSwitch = view.findViewById<ImageView>(R.id.ivCellular)
        val tvSwitch = view.findViewById<TextView>(R.id.tvCellular)
        // Cellular state is read from p.selected; true shows the open icon and label.
        if (p.selected) {
            ivSwitch.setImageResource(R.mipmap.ic_widget_xpanel_dinosaur_4g_open)
            tvSwitch.text = StringDecoder.decode("Yno=")

        } else {
            ivSwitch.setImageResource(R.mipmap.ic_widget_xpanel_dinosaur_4g)
            tvSwitch.text = StringDecoder.decode("YnJz")

        }
    }

    fun updateBackground(view: View, currentValue: Int) {
        val bgView = view.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivBg)
        // The safe call makes this a no-op when the layout has no ivBg. currentValue is passed
        // straight to the alpha helper.
        bgView?.apply {
            ImageAlphaHelper.setImageAlpha(this, currentValue)
        }
    }
    fun updateBluetooth(view: View,p: StorageSettings){
        val ivSwitch = view.findViewById<ImageView>(R.id.ivBluetooth)
        val tvSwitch = view.findViewById<TextView>(R.id.tvBluetooth)
        // Bluetooth state is read from p.locked.
        if (p.locked) {
            ivSwitch.setImageResource(R.mipmap.ic_widget_xpanel_dinosaur_blueteeth_open)
            tvSwitch.text = StringDecoder.decode("Yno=")
        } else {
            ivSwitch.setImageResource(R.mipmap.ic_widget_xpanel_dinosaur_blueteeth)
            tvSwitch.text = StringDecoder.decode("YnJz")
        }
    }
    fun updateWifi(view: View,p: StorageSettings){
        val ivSwitch = view.findViewById<ImageView>(R.id.ivWifi)
        val tvSwitch = view.findViewById<TextView>(R.id.tvWifi)
        // Wi-Fi state is read from p.visible.
        if (p.visible) {
            ivSwitch.setImageResource(R.mipmap.ic_widget_xpanel_dinosaur_wifi_open)
            tvSwitch.text = StringDecoder.decode("Yno=")
        } else {
            ivSwitch.setImageResource(R.mipmap.ic_widget_xpanel_dinosaur_wifi)
            tvSwitch.text = StringDecoder.decode("YnJz")
        }
    }
}
