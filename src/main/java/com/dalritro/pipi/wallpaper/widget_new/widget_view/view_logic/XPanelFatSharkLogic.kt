/*
 * Pushes device status onto the views of one widget layout and styles that layout, with the widget
 * code deciding which parts exist: code 22 gets only battery, 42 adds text labels and storage, and
 * 44 adds a memory ring. updateAll fetches one snapshot from NewAppWidgetManager.getMonitorData()
 * and passes it to each update method, so all views show the same reading. Text colouring works on
 * a cached list of TextViews, so refreshTextViews must run on the current layout before
 * updateTextColor. Background colour and alpha both act on the ivBg image view.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.progress.SimpleHorizontalProgressBar

import kotlin.math.ceil

import unnamed.ImageAlphaHelper
import unnamed.BackgroundColorHelper
import unnamed.LauncherUtils
import unnamed.StorageSettings
import unnamed.StringDecoder
import unnamed.TextColorHelper
import unnamed.WidgetInfo

class XPanelFatSharkLogic {

    /**
     * Cache filled by refreshTextViews and read by updateTextColor; it holds whatever views the
     * last refresh found.
     */
    private val textViews: MutableList<TextView> = mutableListOf()

    // Text views that are always drawn in white
    private val timeIds = listOf(
        com.lorvidor.xgzmbz.R.id.tvTime, com.lorvidor.xgzmbz.R.id.tvDate, com.lorvidor.xgzmbz.R.id.tvBattery,
        R.id.tvBrightness, R.id.tvWeekDay
    )

    /**
     * Text views coloured with a fixed storage colour in updateTextColor, whatever the chosen text
     * colour.
     */
    private val storageIds = listOf(
        R.id.tvStorage, R.id.tvLastStorage, R.id.tvMemory, R.id.tvLastMemory
    )

    /**
     * Text views coloured with a fixed network colour in updateTextColor.
     */
    private val networkIds = listOf(
        R.id.tvBluetoothTitle, R.id.tvBluetooth, R.id.tvCellularTitle, R.id.tvCellular, R.id.tvWifiTitle,
        R.id.tvWifi
    )

    /**
     * Converts byte counts to GiB by dividing by 1024 three times, then rounds each value up and
     * adds a decoded unit suffix. For example, used 2.1 GiB and total 63.2 GiB become "3/64" plus
     * the suffix.
     */
    private fun formatGb(used: Long, total: Long): String {
        val gbUsed = used / 1024.0 / 1024 / 1024
        val gbTotal = total / 1024.0 / 1024 / 1024
        return ceil(gbUsed).toInt().toString() + "/" + ceil(gbTotal).toInt() + StringDecoder.decode("anY=")
    }
    //-------------------------------------------------------------------------------
    fun setBackgroundAlpha(wallpaper: View, value: Int) {
        val wallpaperImageView = wallpaper.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivBg)
        // The safe call skips layouts that have no ivBg view.
        wallpaperImageView?.let { ImageAlphaHelper.setImageAlpha(it, value) }
    }
    //-------------------------------------------------------------------------------
    fun updateBattery(widget: View, widgetInfo: WidgetInfo, p: StorageSettings) {
        val batteryPb = widget.findViewById<SimpleHorizontalProgressBar>(R.id.ivBattery)
        // p.type is used both as the bar's progress and as the percentage text below.
        batteryPb.setProgress(p.type)
        val tvBattery = widget.findViewById<TextView>(com.lorvidor.xgzmbz.R.id.tvBattery)
        tvBattery.text = "${p.type}%"

        // Only the 44 layout has the memory ring and label, so the other codes skip this block.
        if (widgetInfo.getCode() == WidgetType.XPanel_Fat_Shark_44.code) {
            //内存
            val memoryCircularPb = widget.findViewById<CircularProgressBar>(R.id.pbMemory)
            val totalMemory = p.dataSpace.getUsed()
            val totalSpaceMemory = p.dataSpace.getTotal()
            // The ring shows the free share. For example, used 30 and total 120 give 100 - 25 =
            // 75.
            val memoryPercent = 100.0f - totalMemory * 100.0f / totalSpaceMemory
            memoryCircularPb.progress = memoryPercent
            val tvLastStorage = widget.findViewById<TextView>(R.id.tvLastMemory)
            tvLastStorage.text = formatGb(p.dataSpace.getUsed(), p.dataSpace.getTotal())
        }

        // Both 42 and 44 have the storage ring. Code 22 passes neither check and updates only the
        // battery.
        if (widgetInfo.getCode() == WidgetType.XPanel_Fat_Shark_42.code || widgetInfo.getCode() == WidgetType.XPanel_Fat_Shark_44.code) {
            val storageCircularPb = widget.findViewById<CircularProgressBar>(R.id.pbStorage)
            val totalStorage = p.sdCardSpace.getUsed()
            val totalSpaceStorage = p.sdCardSpace.getTotal()
            val storagePercent = 100.0f - totalStorage * 100.0f / totalSpaceStorage
            storageCircularPb.progress = storagePercent

            val tvLastStorage = widget.findViewById<TextView>(R.id.tvLastStorage)
            tvLastStorage.text = formatGb(p.sdCardSpace.getUsed(), p.sdCardSpace.getTotal())
        }
    }
    //-------------------------------------------------------------------------------
    fun updateAll(widget: View, widgetInfo: WidgetInfo) {
        // One snapshot is read here and shared by every update below.
        val p = NewAppWidgetManager.getMonitorData()
        // The 22 layout lacks the network and brightness views, so these calls are skipped to
        // avoid looking up missing ids.
        if (widgetInfo.getCode() != WidgetType.XPanel_Fat_Shark_22.code) {
            updateWifi(widget, widgetInfo, p)
            updateCellular(widget, widgetInfo, p)
            updateBrightness(widget, widgetInfo, p)
            updateBluetooth(widget, widgetInfo, p)
        }
        updateBattery(widget, widgetInfo, p)
    }
    //-------------------------------------------------------------------------------
    fun updateBrightness(widget: View, widgetInfo: WidgetInfo, p: StorageSettings) {
        val brightnessIv = widget.findViewById<ImageView>(R.id.ivBrightness)
        // A positive index picks the first icon. Zero or a negative index picks the "_open" icon.
        brightnessIv.setImageResource(if (p.index > 0) R.mipmap.img_widget_xpanel_fat_shark_light else R.mipmap.img_widget_xpanel_fat_shark_light_open)
        // Only the 42 layout shows the brightness value as text.
        if (widgetInfo.getCode() == WidgetType.XPanel_Fat_Shark_42.code) {
            val brightnessTv = widget.findViewById<TextView>(R.id.tvBrightness)
            brightnessTv.text = "${p.index}%"
        }
    }
    //-------------------------------------------------------------------------------
    fun updateTextColor(textColor: ColorBean, widgetInfo: WidgetInfo) {
        // Supplies the default text colour for views that belong to none of the id groups.
        val config = XPanelConfig.forWidgetCode(widgetInfo.getCode())
        textViews.forEach { textView ->
            TextColorHelper.applyTextColor(textView, textColor) {
                // The id groups are checked in order, and the first list that holds the id decides
                // the colour. Views outside all three lists get the config colour.
                when {
                    textView.id in timeIds -> textView.setTextColor(Color.WHITE)
                    textView.id in storageIds -> textView.setTextColor(Color.parseColor(StringDecoder.decode("DgdxA3YFcQ==")))
                    textView.id in networkIds -> textView.setTextColor(Color.parseColor(StringDecoder.decode("DnBzdXZwDQ==")))
                    else -> textView.setTextColor(config.textColor.color)
                }
            }
        }
    }
    //-------------------------------------------------------------------------------
    fun updateBluetooth(widget: View, widgetInfo: WidgetInfo, p: StorageSettings) {
        val bluetoothIv = widget.findViewById<ImageView>(R.id.ivBluetooth)

        // Only the 42 layout has text labels for the network states. The label is one of two
        // decoded strings chosen by p.locked.
        if (widgetInfo.getCode() == WidgetType.XPanel_Fat_Shark_42.code) {
            val bluetoothTv = widget.findViewById<TextView>(R.id.tvBluetooth)
            bluetoothTv.text = StringDecoder.decode(if (p.locked) "Yno=" else "YnJz")
        }

        // p.locked selects the Bluetooth icon variant on every layout that reaches this method.
        if (p.locked) {
            bluetoothIv.setImageResource(R.mipmap.img_widget_xpanel_fat_shark_blueteeth_open)
        } else {
            bluetoothIv.setImageResource(R.mipmap.img_widget_xpanel_fat_shark_blueteeth)
        }
    }
    //-------------------------------------------------------------------------------
    fun updateBackgroundColor(widget: View, choose: BackgroundColorChoose, widgetInfo: WidgetInfo) {
        val context = widget.context
        val bgIv = widget.findViewById<ImageView?>(com.lorvidor.xgzmbz.R.id.ivBg)
        // Returns without changes when the layout has no background image view.
        bgIv ?: return

        val config = XPanelConfig.forWidgetCode(widgetInfo.getCode())
        // The lambda paints the config's background colour, parsed from its string form, onto
        // bgIv.
        BackgroundColorHelper.applyBackgroundColor(context, bgIv, choose) {
            bgIv.setBackgroundColor(Color.parseColor(config.backgroundColor.color))
        }
    }
    //-------------------------------------------------------------------------------
    fun updateWifi(widget: View, widgetInfo: WidgetInfo, p: StorageSettings) {
        val wifiIv = widget.findViewById<ImageView>(R.id.ivWifi)

        // The label appears only on 42 and uses the same pair of decoded strings as the other
        // network labels, here chosen by p.visible.
        if (widgetInfo.getCode() == WidgetType.XPanel_Fat_Shark_42.code) {
            val wifiTv = widget.findViewById<TextView>(R.id.tvWifi)
            wifiTv.text = StringDecoder.decode(if (p.visible) "Yno=" else "YnJz")
        }

        // p.visible selects the Wi-Fi icon variant.
        if (p.visible) {
            wifiIv.setImageResource(R.mipmap.img_widget_xpanel_fat_shark_wifi_open)
        } else {
            wifiIv.setImageResource(R.mipmap.img_widget_xpanel_fat_shark_wifi)
        }
    }
    //-------------------------------------------------------------------------------
    fun refreshTextViews(view: View) {
        // Clearing first drops views from a previous layout, so later colour updates never touch
        // detached views.
        textViews.clear()
        val tempList = mutableListOf<TextView>()
        // Walks the view tree and collects every TextView into the temporary list, which then
        // replaces the cache.
        LauncherUtils.collectTextViews(view, tempList)
        textViews.addAll(tempList)
    }
    //-------------------------------------------------------------------------------
    fun updateCellular(widget: View, widgetInfo: WidgetInfo, p: StorageSettings) {
        val cellularIv = widget.findViewById<ImageView>(R.id.ivCellular)

        // The cellular label appears only on 42 and is chosen by p.selected.
        if (widgetInfo.getCode() == WidgetType.XPanel_Fat_Shark_42.code) {
            val cellularTv = widget.findViewById<TextView>(R.id.tvCellular)
            cellularTv.text = StringDecoder.decode(if (p.selected) "Yno=" else "YnJz")
        }

        // p.selected selects the cellular icon variant.
        if (p.selected) {
            cellularIv.setImageResource(R.mipmap.img_widget_xpanel_fat_shark_4g_open)
        } else {
            cellularIv.setImageResource(R.mipmap.img_widget_xpanel_fat_shark_4g)
        }
    }
}
