/*
 * Drives the views of the XPanel Cool widgets. bind stores a root view and gathers its TextViews.
 * Each update method finds child views by id and sets images, colors and text from a
 * StorageSettings snapshot. refresh fetches that snapshot from NewAppWidgetManager and runs the
 * battery, cellular, Wi-Fi, Bluetooth and brightness updates on it. The toggle updates store their
 * on/off flag in each title's tag, and updateTextColor reads that tag later. Methods that go
 * through rootView do nothing until bind has set it.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.DeviceUtils
import com.lorvidor.xgzmbz.R
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import unnamed.BackgroundColorHelper
import unnamed.ImageAlphaHelper
import unnamed.LauncherUtils
import unnamed.StorageSettings
import unnamed.StringDecoder
import unnamed.TextColorHelper
import unnamed.WidgetInfo

/**
 * widgetInfo is a var because bind replaces it. Its code decides which layout-specific parts
 * updateBluetooth, updateBrightness and refresh run.
 */
class XPanelCoolViewLogic(private var widgetInfo: WidgetInfo) {

    var rootView: View? = null

    /**
     * Filled only by bind and read only by updateTextColor, so colors applied before bind reach no
     * view.
     */
    private val textViews = mutableListOf<TextView>()
    /**
     * Marks a toggle that is on, and is also the text color used when a ColorBean is disabled.
     */
    private val activeColor = Color.parseColor(StringDecoder.decode("DnUAdnFwcw=="))
    private val inactiveColor = Color.parseColor(StringDecoder.decode("DgQFCQB0cA=="))

    fun bind(rootView: View, widgetInfo: WidgetInfo) {
        this.rootView = rootView
        // Clearing first keeps a second bind from keeping the views of the previous root.
        this.textViews.clear()
        LauncherUtils.collectTextViews(rootView, textViews)
        this.widgetInfo = widgetInfo
    }

    /**
     * A disabled bean falls back to activeColor instead of its stored color.
     */
    fun getTextColor(colorBean: ColorBean): Int {
        return if (colorBean.disable){
            activeColor
        }else{
            colorBean.color
        }
    }

    fun updateTextColor(colorBean: ColorBean) {
        val validIds = setOf(com.dalritro.pipi.wallpaper.R.id.tvWifiTitle, com.dalritro.pipi.wallpaper.R.id.tvRemainingBattery, com.dalritro.pipi.wallpaper.R.id.tvCellularTitle,com.dalritro.pipi.wallpaper.R.id.tvBluetoothTitle)

        // A title whose tag was never set has a null tag, and null == false is false, so it is
        // recolored like any other text.
        textViews.forEach {
            // Status titles keep their own color: the battery one always, the others while switched off
            if (validIds.contains(it.id) && (it.id == com.dalritro.pipi.wallpaper.R.id.tvRemainingBattery || it.tag == false)) {
                return@forEach
            }
            TextColorHelper.applyTextColor(it, colorBean) {
                it.setTextColor(activeColor)
            }
        }
    }

    fun updateBackgroundColor(backgroundColor: BackgroundColorChoose) {
        rootView?.let { view ->
            val context = view.context
            // The return leaves updateBackgroundColor entirely when the layout has no ivBg view.
            val bgView = view.findViewById<ImageView>(R.id.ivBg) ?: return
            // The lambda gives TextColorHelper's counterpart a fixed mipmap background to set on
            // the same view.
            BackgroundColorHelper.applyBackgroundColor(context, bgView, backgroundColor) {
                bgView.setBackgroundResource(com.dalritro.pipi.wallpaper.R.mipmap.bg_widget_xpanel_cool_22_2)
            }
        }
    }

    fun updateBattery(settings: StorageSettings) {
        rootView?.let {
            val batteryImageView = it.findViewById<ImageView>(R.id.pbBattery)
            // settings.type feeds both the battery drawable's level and the percent text below.
            batteryImageView.setImageLevel(settings.type)

            // 更新电池百分比文字
            val batteryText = it.findViewById<TextView>(R.id.tvBattery)
            batteryText.text = "${settings.type}%"

            val circularProgressBar = it.findViewById<CircularProgressBar>(com.dalritro.pipi.wallpaper.R.id.pbStorage)
            // Shows used space as a percentage. With 16 available out of 64 total, this gives 100
            // - 1600/64 = 75. The Long product is widened to Float before the division.
            circularProgressBar.progress = 100f - settings.sdCardSpace.getAvailable() * 100f /  settings.sdCardSpace.getTotal()
            val tvLastStorage = it.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvLastStorage)
            // The text shows the free space, while the ring shows the used share.
            tvLastStorage.text = formatSize(settings.sdCardSpace.getAvailable())
        }
    }

    private fun formatSize(bytes: Long): String {
        val units = arrayOf(StringDecoder.decode("bw=="), 
            StringDecoder.decode("ZnY="),
            StringDecoder.decode("YHY="),
            StringDecoder.decode("anY="),
            StringDecoder.decode("eXY="))
        var size = bytes.toDouble()
        var unitIndex = 0

        // Example: 5,368,709,120 bytes becomes 5,242,880, then 5120, then 5 after three divisions,
        // so unitIndex is 3. The index bound stops the loop at the last unit, however large the
        // input is.
        while (size >= 1024 && unitIndex < units.size - 1) {
            size /= 1024
            unitIndex++
        }

        // size.toInt() drops the fraction, so 1.9 of a unit is shown as 1.
        return String.format(StringDecoder.decode("CFAVFUE="), size.toInt(), units[unitIndex])
    }

    fun updateBluetooth(settings: StorageSettings) {
        // The XPanel_Cool_22 layout is not updated here, so its Bluetooth views are never looked
        // up.
        if (widgetInfo.code == WidgetType.XPanel_Cool_22.code) return
        rootView?.let {
            val bluetoothImageView = it.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivBluetooth)
            val bluetoothTitle = it.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvBluetoothTitle)
            // settings.locked is the Bluetooth on/off flag. It sets the icon's selected state,
            // both text colors and the label.
            bluetoothImageView.isSelected = settings.locked
            bluetoothTitle.setTextColor(
                if (settings.locked) activeColor else inactiveColor
            )
            // The Boolean tag lets updateTextColor keep this title on inactiveColor while the
            // toggle is off.
            bluetoothTitle.tag = settings.locked

            val tvBluetooth = it.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvBluetooth)
            // The ?. calls skip this view when findViewById finds no tvBluetooth in the current
            // layout.
            tvBluetooth?.setTextColor(
                if (settings.locked) activeColor else inactiveColor
            )
            tvBluetooth?.text = if (settings.locked) StringDecoder.decode("Yno=") else StringDecoder.decode("YnJz")
        }
    }

    fun updateWifi(settings: StorageSettings) {
        rootView?.let {
            val wifiImageView = it.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivWifi)
            val wifiTitle = it.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvWifiTitle)
            // Wi-Fi follows settings.visible the same way Bluetooth follows locked.
            wifiImageView.isSelected = settings.visible
            wifiTitle.setTextColor(
                if (settings.visible) activeColor else inactiveColor
            )
            // The tag is read by updateTextColor, which skips tvWifiTitle when the tag is false.
            wifiTitle.tag = settings.visible

            val tvWifi = it.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvWifi)
            tvWifi?.setTextColor(
                if (settings.visible) activeColor else inactiveColor
            )
            tvWifi?.text = if (settings.visible) StringDecoder.decode("Yno=") else StringDecoder.decode("YnJz")
        }
    }

    fun updateCellular(settings: StorageSettings) {
        rootView?.let {
            val cellularImageView = it.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivCellular)
            val cellularTitle = it.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvCellularTitle)
            // Cellular follows settings.selected, and its title tag is stored the same way as
            // Wi-Fi's.
            cellularImageView.isSelected = settings.selected
            cellularTitle.setTextColor(
                if (settings.selected) activeColor else inactiveColor
            )
            cellularTitle.tag = settings.selected

            val tvCellular = it.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvCellular)
            tvCellular?.setTextColor(
                if (settings.selected) activeColor else inactiveColor
            )
            tvCellular?.text = if (settings.selected) StringDecoder.decode("Yno=") else StringDecoder.decode("YnJz")
        }
    }

    fun refresh() {
        // One snapshot feeds every update below, so all the values shown come from the same read.
        val dynamicTypeData = NewAppWidgetManager.getMonitorData()
        updateBattery(dynamicTypeData)
        updateCellular(dynamicTypeData)
        updateWifi(dynamicTypeData)
        updateBluetooth(dynamicTypeData)
        updateBrightness(dynamicTypeData)
        rootView?.let {
            // Only the XPanel_Cool_42 and XPanel_Cool_44 layouts show the ROM version and device
            // model.
            if (widgetInfo.code == WidgetType.XPanel_Cool_42.code || widgetInfo.code == WidgetType.XPanel_Cool_44.code){
                val tvSystemType = it.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvSystemType)
                tvSystemType.text = LauncherUtils.getRomVersion()
                val tvDeviceType = it.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvDeviceType)
                tvDeviceType.text = DeviceUtils.getModel()
            }
        }
    }


    fun setBackgroundAlpha(alpha: Int) {
        rootView?.let {
            // The return ends setBackgroundAlpha when there is no ivBg view.
            val bgView = it.findViewById<ImageView>(R.id.ivBg) ?: return
            ImageAlphaHelper.setImageAlpha(bgView, alpha)
        }
    }

    fun updateBrightness(settings: StorageSettings) {
        // The XPanel_Cool_22 layout is not updated here, so its brightness text is never looked
        // up.
        if (widgetInfo.code == WidgetType.XPanel_Cool_22.code) return
        rootView?.let {
            val tvBrightness = it.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvBrightness)
            // settings.index is shown as a percentage with no range check.
            tvBrightness.text = "${settings.index}%"
        }
    }
}
