/*
 * Drives the views of a white classic panel widget. bindView stores the root view and collects its
 * TextViews. After that, the update methods look up child views by id and set icons, texts,
 * progress and colours. refresh reads one monitor snapshot from NewAppWidgetManager and feeds it
 * to the Wi-Fi, cellular, storage, brightness and Bluetooth updates. It then fills in the ROM and
 * model text for the 42 and 44 types. Before bindView runs, every update method has no effect.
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
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.progress.SimpleHorizontalProgressBar

import unnamed.BackgroundColorHelper
import unnamed.ImageAlphaHelper
import unnamed.LauncherUtils
import unnamed.StorageSettings
import unnamed.StringDecoder
import unnamed.TextColorHelper
import unnamed.WidgetInfo

/**
 * 简约白色小组件
 */
class XPanelClassicWhiteLogic(private var host: WidgetInfo) {

    /**
     * Null until bindView runs; each view-based update reads it and returns when it is null.
     */
    var rootView: View? = null

    /**
     * Filled only by bindView and read only by updateTextColor, so text colours reach only the
     * TextViews present at bind time.
     */
    private val textViews = mutableListOf<TextView>()

    /**
     * Built once from the host code given to the constructor; the helper lambdas below read its
     * text and background colours.
     */
    var config = XPanelConfig.forWidgetCode(host.code)

    fun bindView(view: View, host: WidgetInfo) {
        this.rootView = view
        // Clearing first means a second bind replaces the old TextViews instead of adding
        // duplicates to the list.
        textViews.clear()
        val list = mutableListOf<TextView>()
        LauncherUtils.collectTextViews(view, list)
        textViews.addAll(list)
        // host is replaced here too, so the widget type checks in later updates follow the most
        // recently bound widget.
        this.host = host
    }

    /**
     * 更新背景色
     */
    fun updateBackgroundColor(bean: BackgroundColorChoose) {
        val view = rootView ?: return
        val activity = view.context
        val iv = view.findViewById<ImageView>(R.id.ivBg) ?: return
        // The lambda parses the config's background colour string with Color.parseColor and paints
        // it onto the same ImageView; BackgroundColorHelper decides whether and when it runs.
        BackgroundColorHelper.applyBackgroundColor(activity, iv, bean) {
            iv.setBackgroundColor(Color.parseColor(config.backgroundColor.color))
        }
    }

    /**
     * 更新文字颜色
     */
    fun updateTextColor(bean: ColorBean) {
        val list = textViews
        for (item in list) {
            // The tag is compared with false, so only a title whose tag is the Boolean false is
            // skipped; a null or true tag still receives the new colour.
            if (item.id == com.dalritro.pipi.wallpaper.R.id.tvWifiTitle && item.tag == false) {
                // 禁用wifi，不更新颜色
            } else if (item.id == com.dalritro.pipi.wallpaper.R.id.tvCellularTitle && item.tag == false) {
                // 禁用网络，不更新颜色
            } else if (item.id == com.dalritro.pipi.wallpaper.R.id.tvBluetoothTitle && item.tag == false) {
                // 禁用蓝牙，不更新颜色
            } else {
                // The lambda applies the config's stored text colour to the same item;
                // TextColorHelper decides whether it runs.
                TextColorHelper.applyTextColor(item, bean) {
                    item.setTextColor(config.textColor.color)
                }
            }
        }
    }

    /**
     * 更新蓝牙开关状态
     */
    fun updateBluetooth(data: StorageSettings) {
        // The 22 type returns before touching any view, so its Bluetooth icon and label are never
        // set here.
        if (host.code == WidgetType.XPanel_Classic_22.code) return
        val view = rootView ?: return
        val ivBluetooth = view.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivBluetooth)
        // The icon and the label below both follow locked, the Bluetooth state.
        if (data.locked) {
            ivBluetooth.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_blueteeth_28d4cf_open)
        } else {
            ivBluetooth.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_blueteeth_gray)
        }
        // The nullable lookup lets a layout without this label skip the text while the icon above
        // still updates.
        view.findViewById<TextView?>(com.dalritro.pipi.wallpaper.R.id.tvBluetooth)?.text =
            StringDecoder.decode(if (data.locked) "Yno=" else "YnJz")

    }

    /**
     * 更新网络连接状态
     */
    fun updateCellular(data: StorageSettings) {
        val view = rootView ?: return
        val ivCellular = view.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivCellular)
        val tvCellular = view.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvCellular)
        // selected chooses between the coloured and the gray cellular icon, each with its own
        // label string; the Wi-Fi and Bluetooth updates use the same two strings.
        if (data.selected) {
            ivCellular.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_cellular_28d4cf_open)
            tvCellular.text = StringDecoder.decode("Yno=")
        } else {
            ivCellular.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_cellular_gray_open)
            tvCellular.text = StringDecoder.decode("YnJz")
        }
    }

    /**
     * 更新内存剩余使用量等状态
     */
    fun updateStorage(data: StorageSettings) {
        val view = rootView ?: return
        val pbBattery = view.findViewById<SimpleHorizontalProgressBar>(R.id.pbBattery)
        // type serves as the battery percentage, both for the bar and for the number in the label.
        pbBattery.setProgress(data.type)
        view.findViewById<TextView>(R.id.tvBattery).text =
            StringDecoder.decode("yqCA2bW52oSu") + data.type + "%"
        val pb = view.findViewById<CircularProgressBar>(com.dalritro.pipi.wallpaper.R.id.pbStorage)
        // The ring shows the free share: with 30 used of 120 total, 30 * 100 / 120 = 25, so
        // progress is 75.
        pb.progress = 100f - data.sdCardSpace.getUsed() * 100f / data.sdCardSpace.getTotal().toFloat()
        val text = view.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvLastStorage)
        // The label shows the used size formatted by LauncherUtils, while the ring above shows the
        // free share.
        text.text =
            StringDecoder.decode("yL2c346s") + LauncherUtils
                .formatFileSize(data.sdCardSpace.getUsed())
        // Only the 44 type has a memory ring and labels, computed from dataSpace with the same
        // free-share formula as storage.
        if (host.code == WidgetType.XPanel_Classic_44.code) {
            val pbMemory = view.findViewById<CircularProgressBar>(com.dalritro.pipi.wallpaper.R.id.pbMemory)
            pbMemory.progress = 100f - data.dataSpace.getUsed() * 100f / data.dataSpace.getTotal().toFloat()
            val tvLastMemory = view.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvLastMemory)
            val tvTotalMemory = view.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvTotalMemory)
            tvLastMemory.text =
                StringDecoder.decode("yL2c1I+v2oSu") + LauncherUtils
                    .formatFileSize(data.dataSpace.getUsed())
            // Both memory labels share the same prefix; the first ends in the used size and this
            // one in the total size.
            tvTotalMemory.text =
                StringDecoder.decode("yL2c1I+v2oSu") + LauncherUtils
                    .formatFileSize(data.dataSpace.getTotal())
        }
    }

    /**
     * 更新背景透明度
     */
    fun updateBackgroundAlpha(progress: Int) {
        val view = rootView ?: return
        val iv = view.findViewById<ImageView?>(R.id.ivBg) ?: return
        // The raw progress value goes to ImageAlphaHelper unchanged; any conversion to an alpha
        // happens there.
        ImageAlphaHelper.setImageAlpha(iv, progress)
    }

    /**
     * 获取颜色值，如果禁用的话颜色为黑色
     */
    fun resolveColor(data: ColorBean): Int {
        // A disabled ColorBean yields Color.BLACK, whatever colour it stores.
        return if (data.disable) {
            Color.BLACK
        } else {
            data.color
        }
    }

    /**
     * 更新wifi连接状态
     */
    fun updateWifi(data: StorageSettings) {
        val view = rootView ?: return
        val ivWifi = view.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivWifi)
        val tvWifi = view.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvWifi)
        // The Wi-Fi state comes from the visible flag of the snapshot.
        if (data.visible) {
            ivWifi.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_wifi_28d4cf_open)
            tvWifi.text = StringDecoder.decode("Yno=")
        } else {
            ivWifi.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_wifi_gray_open)
            tvWifi.text = StringDecoder.decode("YnJz")
        }
    }

    /**
     * 刷新小组件数据
     */
    fun refresh() {
        // One snapshot is read and shared by all five updates, so they all show the same moment.
        val data = NewAppWidgetManager.getMonitorData()
        updateWifi(data)
        updateCellular(data)
        updateStorage(data)
        updateBrightness(data)
        updateBluetooth(data)

        val type = this.host.code
        // The updates above check rootView themselves; this check only guards the ROM and model
        // text.
        val view = rootView ?: return
        // The ROM version and device model are shown only on the 42 and 44 types.
        if (type == WidgetType.XPanel_Classic_42.code || type == WidgetType.XPanel_Classic_44.code) {
            val tvSystemType = view.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvSystemType)
            tvSystemType.text = LauncherUtils.getRomVersion()
            val tvDeviceType = view.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvDeviceType)
            tvDeviceType.text = DeviceUtils.getModel()
        }
    }

    /**
     * 更新显示的亮度数值、图标
     */
    fun updateBrightness(data: StorageSettings) {
        // Like the Bluetooth update, this is skipped for the 22 type.
        if (host.code == WidgetType.XPanel_Classic_22.code) return
        val view = rootView ?: return
        val ivBrightness = view.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivBrightness)
        // Any index above 0 gets the coloured icon, and 0 or below gets the gray one. The label is
        // the index plus a percent sign, so 40 shows "40%".
        if (data.index > 0) {
            ivBrightness.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_brightness_28d4cf_open)
        } else {
            ivBrightness.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_brightness_gray)
        }
        view.findViewById<TextView?>(com.dalritro.pipi.wallpaper.R.id.tvBrightness)?.text = data.index.toString() + "%"
    }
}
