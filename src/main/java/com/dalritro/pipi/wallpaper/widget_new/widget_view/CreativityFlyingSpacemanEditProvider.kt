/*
 * Drives the edit preview for the flying spaceman widget, whose only edits are background color
 * and alpha. A lazily loaded CreativityConfig holds both values. The update methods store each
 * value there and then draw it on the bg view, and refreshPreview simply reruns them with the
 * stored values. serializeConfig() emits the same object, so the saved string matches the preview.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.CreativityConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import unnamed.BackgroundColorHelper
import unnamed.BaseEditProvider
import unnamed.ImageAlphaHelper
import unnamed.LazyFactory
import unnamed.WidgetInfo

class CreativityFlyingSpacemanEditProvider(info: WidgetInfo) : BaseEditProvider(info) {
    
    // 统一管理的配置
    private val configHolder = LazyFactory.create {
        // Saved data first, otherwise the per-type default, so currentConfig() is never null.
        widgetInfo.parseConfig(CreativityConfig::class.java) ?: CreativityConfig.fromWidgetCode(widgetInfo.code)
    }

    // 按组件类型生成的默认配置
    private val defaultConfig = CreativityConfig.fromWidgetCode(widgetInfo.code)
    
    private fun currentConfig(): CreativityConfig = configHolder.value
    
    override fun serializeConfig(): String {
        return GsonUtils.toJson(currentConfig())
    }
    
    /**
     * Each editor is seeded from the shared config, so a reopened editor shows the last chosen
     * color and alpha.
     */
    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            EditConfig.BackgroundColor(currentConfig().backgroundColor),
            EditConfig.Alpha(currentConfig().alpha)
        )
    }

    /**
     * There are no per-variant images here. The refresh replays color and alpha through the update
     * methods, which rewrite the config with its own values.
     */
    override fun refreshPreview(context: Context) {
        // 应用背景颜色设置
        updateBackgroundColor(currentConfig().backgroundColor)
        // 应用透明度设置
        updateAlpha(currentConfig().alpha)
    }

    /**
     * Returns the same layout whatever widgetType is passed.
     */
    override fun getLayoutId(widgetType: String): Int {
        return R.layout.layout_widget_creativity_flying_spaceman_22_1
    }
    
    override fun updateAlpha(alpha: Int) {
        // Stored before drawing so serializeConfig() always carries the latest value.
        currentConfig().alpha = alpha
        // The background view in this layout is looked up by the id bg, not ivBg.
        val ivBg = previewView.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.bg)
        ImageAlphaHelper.setImageAlpha(ivBg, alpha)
    }

    override fun updateBackgroundColor(value: BackgroundColorChoose) {
        currentConfig().backgroundColor = value
        val ivBg = previewView.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.bg)
        // The lambda resets bg to the default background of this widget code, and
        // BackgroundColorHelper decides when it is used.
        BackgroundColorHelper.applyBackgroundColor(previewView.context, ivBg, value) {
            ivBg.setImageResource(defaultConfig.backgroundColor.resId)
        }
    }
}
