/*
 * Backs the editor for the XPanel astronaut widget. It keeps the default config of the widget code
 * as a fallback and a separate editable copy, applies text color, background color and alpha to
 * the preview, and fills the status rows from monitor data. refreshPreview has to run first,
 * because it collects the preview's TextViews and loads any saved config before reapplying every
 * value. Each update writes its value into config before touching the views, so serializeConfig
 * returns whatever was last applied.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import unnamed.BackgroundColorHelper
import unnamed.BaseEditProvider
import unnamed.ImageAlphaHelper
import unnamed.LauncherUtils
import unnamed.StorageSettings
import unnamed.StringDecoder
import unnamed.TextColorHelper
import unnamed.WidgetInfo

/**
 * XPanel太空人系列编辑Provider
 * 支持以下属性：
 * - 文字颜色（全局）
 * - 背景色
 * - 透明度
 */
class XPanelAstronautEditProvider(
    info: WidgetInfo
) : BaseEditProvider(info) {

    /**
     * 原始配置
     */
    private var originalConfig: XPanelConfig = XPanelConfig.forWidgetCode(info.code)

    // 配置
    private var config: XPanelConfig = XPanelConfig.forWidgetCode(info.code)

    /**
     * This list stays empty until refreshPreview fills it, so a text color update made before then
     * changes only config.
     */
    private val textViews = mutableListOf<TextView>()

    /**
     * This returns true for every code; the argument is not read.
     */
    fun isSupported(widgetCode: String): Boolean {
        // XPanel系列都支持编辑
        return true
    }

    /**
     * 获取布局资源ID
     */
    override fun getLayoutId(widgetCode: String): Int {
        // For example, XPanel_Astronaut_44 gets the 44 preview layout, and any other code falls
        // back to the 22 layout.
        return when (widgetCode) {
            WidgetType.XPanel_Astronaut_42.code -> R.layout.view_xpanel_astronaut_42_1_layer_preview
            WidgetType.XPanel_Astronaut_44.code -> R.layout.view_xpanel_astronaut_44_1_layer_preview
            else -> R.layout.view_xpanel_astronaut_22_1_layer_preview
        }
    }

    /**
     * 初始化视图
     */
    override fun refreshPreview(context: Context) {
        // 1. 收集所有文字视图
        LauncherUtils.collectTextViews(previewView, textViews)

        // 2. 从 info 中读取配置
        val loadedConfig = widgetInfo.parseConfig(XPanelConfig::class.java)
        // The fields start out as the defaults of the widget code; a saved config replaces only
        // the editable copy, so originalConfig stays as the fallback source.
        if (loadedConfig != null) {
            config = loadedConfig
        }

        // 3. 初始应用全局文字颜色
        updateTextColor(config.textColor)

        // 4. 初始应用背景色
        updateBackgroundColor(config.backgroundColor)
        // Alpha is applied after the background color, and both of them act on the imgBg view.
        updateAlpha(config.alpha)

        // The monitor data is read once per refresh, and each row below reads its own field from
        // it.
        val data = NewAppWidgetManager.getMonitorData()
        updateWifi(data)
        updateCellular(data)
        updateBluetooth(data)
        updateStorage(data)
        updateBattery(data)
    }

    /**
     * Walks the view tree recursively, adding every TextView it finds to textViews. It returns the
     * number of non-group leaves, since a ViewGroup adds only its children's counts. For example,
     * a group holding a TextView, an ImageView and a nested group with one TextView returns 3 and
     * adds two TextViews. A null view returns 0.
     */
    private fun collectTextViews(view: View?): Int {
        if (view == null) {
            return 0
        }
        if (view is ViewGroup) {
            var num = 0
            for (i in 0 until view.childCount) {
                val childAt = view.getChildAt(i)
                if (childAt is ViewGroup) {
                    num += collectTextViews(view.getChildAt(i))
                } else if (childAt is TextView) {
                    textViews.add(childAt)
                    num++
                } else {
                    num++
                }
            }
            return num
        }
        if (view is TextView) {
            textViews.add(view)
        }
        return 1
    }

    override fun serializeConfig(): String = GsonUtils.toJson(config)

    /**
     * 应用文本颜色（全局）
     * 遍历预先收集的 TextView 列表，调用 TextColorHelper 应用
     */
    override fun updateTextColor(bean: ColorBean) {
        config.textColor = bean
        for (tv in textViews) {
            // The lambda given here resets this view to the default text color of the widget code.
            TextColorHelper.applyTextColor(tv, bean){
                tv.setTextColor(originalConfig.textColor.color)
            }
        }
    }

    /**
     * 应用整体透明度
     */
    override fun updateAlpha(alpha: Int) {
        super.updateAlpha(alpha)
        config.alpha = alpha

        // The safe call means a layout without imgBg skips the alpha step, but config.alpha is
        // still stored.
        previewView.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.imgBg)?.let {
            ImageAlphaHelper.setImageAlpha(it, alpha)
        }
    }

    /**
     * 应用背景色
     * 调用 BackgroundColorHelper 处理
     */
    override fun updateBackgroundColor(choose: BackgroundColorChoose) {
        config.backgroundColor = choose

        val imgBg = previewView.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.imgBg)
        BackgroundColorHelper.applyBackgroundColor(previewView.context, imgBg, choose) {
            // The fallback parses the default background color string of the widget code, not the
            // edited choice.
            imgBg.setBackgroundColor(Color.parseColor(originalConfig.backgroundColor.color))
        }
    }

    /**
     * 获取编辑配置项列表
     */
    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            EditConfig.TextColor(config.textColor),
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha)
        )
    }

    private fun updateWifi(data: StorageSettings) {
        val imgIcon = previewView.findViewById<ImageView>(R.id.ivWifi)
        val tvWifi = previewView.findViewById<TextView>(R.id.tvWifi)

        // The visible flag picks both the icon and the label, and the label comes from one of two
        // fixed encoded strings.
        if (data.visible) {
            imgIcon?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_3)
            tvWifi?.text = StringDecoder.decode("Yno=")
        } else {
            imgIcon?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_7)
            tvWifi?.text = StringDecoder.decode("YnJz")
        }
    }

    private fun updateCellular(data: StorageSettings) {
        val imgIcon = previewView.findViewById<ImageView>(R.id.ivCellular)
        val tvWifi = previewView.findViewById<TextView>(R.id.tvCellular)

        // The cellular row follows the same pattern as the Wi-Fi row but is driven by the selected
        // flag.
        if (data.selected) {
            imgIcon?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_1)
            tvWifi?.text = StringDecoder.decode("Yno=")
        } else {
            imgIcon?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_5)
            tvWifi?.text = StringDecoder.decode("YnJz")
        }
    }

    private fun updateBluetooth(data: StorageSettings) {
        val imgIcon = previewView.findViewById<ImageView>(R.id.ivBluetooth)
        val tvWifi = previewView.findViewById<TextView>(R.id.tvBluetooth)

        // The Bluetooth row is driven by the locked flag.
        if (data.locked) {
            imgIcon?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_2)
            tvWifi?.text = StringDecoder.decode("Yno=")
        } else {
            imgIcon?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_6)
            tvWifi?.text = StringDecoder.decode("YnJz")
        }
    }

    private fun updateBattery(data: StorageSettings) {
        val typeValue = data.type

        val pbBattery = previewView.findViewById<ProgressBar>(com.lorvidor.xgzmbz.R.id.pbBattery)
        // The type value is used directly as a percentage; for example, 75 sets the bar to 75 and
        // the text to "75%".
        pbBattery?.progress = typeValue

        val tvPower = previewView.findViewById<TextView>(com.lorvidor.xgzmbz.R.id.tvBattery)
        tvPower?.text = StringBuilder().apply {
            append(typeValue)
            append("%")
        }.toString()
    }

    private fun updateStorage(data: StorageSettings) {
        val tvBlank = previewView.findViewById<TextView>(R.id.tvLastStorage)
        // Each storage label is an encoded prefix followed by the formatted size.
        tvBlank?.text = StringDecoder.decode("yL2c1I+v2oSu") + LauncherUtils.formatFileSize(data.sdCardSpace.getUsed())

        val tvSpace = previewView.findViewById<TextView>(R.id.tvTotalStorage)
        tvSpace?.text = StringDecoder.decode("y7SO2bW52oSu") + LauncherUtils.formatFileSize(data.sdCardSpace.getTotal())

        val pbStorage = previewView.findViewById<CircularProgressBar>(R.id.pbStorage)
        // Multiplying by 100F first makes the division floating-point; for example, 32 used of 128
        // total gives 25.0.
        pbStorage?.progress = data.sdCardSpace.getUsed() * 100F / data.sdCardSpace.getTotal()
    }
}
