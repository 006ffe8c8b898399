/*
 * Drives the edit-screen preview for the three fan widget variants. All of its state is one
 * CreativityConfig, built lazily from the widget's saved data. refreshPreview picks the fan images
 * for the widget code, then replays the stored background color and alpha through the same update
 * methods the editor calls. Each update writes into the config before touching the view, so
 * serializeConfig() returns what the preview shows. onVisible restarts the fan frame's layout
 * animation.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.CreativityConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import unnamed.BackgroundColorHelper
import unnamed.BaseEditProvider
import unnamed.ImageAlphaHelper
import unnamed.LazyFactory
import unnamed.StringDecoder
import unnamed.WidgetInfo

class CreativityFanEditProvider(info: WidgetInfo) : BaseEditProvider(info) {
    
    // 统一管理的配置
    private val configHolder = LazyFactory.create {
        // Saved data wins; if widgetInfo has none, the per-type default is used, so currentConfig()
        // never returns null and edits always have an object to write into.
        widgetInfo.parseConfig(CreativityConfig::class.java) ?: CreativityConfig.fromWidgetCode(widgetInfo.code)
    }

    // 按组件类型生成的默认配置
    private val defaultConfig = CreativityConfig.fromWidgetCode(widgetInfo.code)
    
    /**
     * Every read and write in this class goes through configHolder.value, so the update methods,
     * getEditConfigs and serializeConfig() all share the same config.
     */
    private fun currentConfig(): CreativityConfig = configHolder.value
    
    /**
     * Writes out the whole config with Gson, including the alpha and backgroundColor last set by
     * the update methods.
     */
    override fun serializeConfig(): String {
        return GsonUtils.toJson(currentConfig())
    }
    
    /**
     * The result comes only from decoding a fixed constant, so it is the same for every widget
     * code and config.
     */
    fun getKey(): String {
        return StringDecoder.decode("BxTdu5fTqZDSlaHdqJLXt6nemZbFiZnVuJ7dl4PTr43Qt4nSjbPTj6nQjoY=")
    }

    /**
     * Offers two editors, background color then alpha, each seeded from the current config so
     * earlier choices reappear when the editor opens.
     */
    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            EditConfig.BackgroundColor(currentConfig().backgroundColor),
            EditConfig.Alpha(currentConfig().alpha)
        )
    }

    override fun refreshPreview(context: Context) {
        val llObj = previewView.findViewById<ImageView>(R.id.ivFanBase)
        val llDis = previewView.findViewById<ImageView>(R.id.ivFan)
        val llDistance = previewView.findViewById<ImageView>(R.id.ivFanLayer)
        // Codes other than Fan3_22 and Fan2_22 fall through to the fan1 images, so an unmatched
        // code still gets a full set of three layers.
        if (widgetInfo.code== WidgetType.Creativity_Fan3_22.code){
            llObj.setImageResource(R.mipmap.img_widget_creativity_fan3_22_4)
            llDis.setImageResource(R.mipmap.img_widget_creativity_fan3_22_3)
            llDistance.setImageResource(R.mipmap.img_widget_creativity_fan3_22_2)
        }
        else if (widgetInfo.code== WidgetType.Creativity_Fan2_22.code){
            llObj.setImageResource(R.mipmap.img_widget_creativity_fan2_22_4)
            llDis.setImageResource(R.mipmap.img_widget_creativity_fan2_22_3)
            llDistance.setImageResource(R.mipmap.img_widget_creativity_fan2_22_2)
        }
        else{
            llObj.setImageResource(R.mipmap.img_widget_creativity_fan1_22_4)
            llDis.setImageResource(R.mipmap.img_widget_creativity_fan1_22_3)
            llDistance.setImageResource(R.mipmap.img_widget_creativity_fan1_22_2)
        }
        // 应用背景颜色设置
        updateBackgroundColor(currentConfig().backgroundColor)
        // 应用透明度设置
        updateAlpha(currentConfig().alpha)
    }

    /**
     * Only Fan3_22 gets its own layout, and Fan2_22 shares fan_22_1 with fan1. The ids looked up
     * in refreshPreview must therefore exist in both layouts, or setImageResource is called on a
     * null view.
     */
    override fun getLayoutId(widgetType: String): Int {
        return if (widgetType==WidgetType.Creativity_Fan3_22.code){
            R.layout.layout_widget_creativity_fan_22_2_preview
        } else{
            R.layout.layout_widget_creativity_fan_22_1_preview
        }
    }
    
    override fun updateAlpha(alpha: Int) {
        // The value is stored in the shared config before drawing, so serializeConfig() reflects it even if
        // the view lookup fails.
        currentConfig().alpha = alpha
        val ivBg = previewView.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivBg)
        // Only the ivBg background is passed to ImageAlphaHelper, so this value does not fade the
        // fan layers.
        ImageAlphaHelper.setImageAlpha(ivBg, alpha)
    }

    /**
     * The choice is stored first, then BackgroundColorHelper draws it on ivBg. The lambda, which
     * sets the per-type default background image, is handed to the helper, and the helper decides
     * when it runs.
     */
    override fun updateBackgroundColor(value: BackgroundColorChoose) {
        currentConfig().backgroundColor = value
        val ivBg = previewView.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivBg)
        BackgroundColorHelper.applyBackgroundColor(previewView.context, ivBg, value) {
            ivBg.setImageResource(defaultConfig.backgroundColor.resId)
        }
    }
    /**
     * Because of the ?. call, nothing happens if the layout has no fanFrameLayout. Otherwise the
     * frame's layout animation is scheduled for its next layout pass.
     */
    override fun onVisible() {
        previewView.findViewById<FrameLayout>(R.id.fanFrameLayout)
            ?.scheduleLayoutAnimation()
    }
}
