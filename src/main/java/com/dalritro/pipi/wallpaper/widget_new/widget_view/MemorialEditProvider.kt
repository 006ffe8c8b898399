/*
 * Backs the editor for memorial-day widgets: it picks a layout by widget code, offers the config's
 * sections as edit entries and applies each edit to the preview view. Every setter writes into one
 * lazily parsed MemorialDayConfig, then asks MemorialDayViewLogic to redraw only the part it
 * changed, while refreshPreview redraws all parts. serializeConfig turns that same object into
 * JSON, so it carries every edit made so far. trackWidgetEvent builds an analytics event from the
 * config's cycle setting and the remaining day count from the view logic.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.MemorialDayConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.MemorialDayViewLogic
import unnamed.BaseEditProvider
import unnamed.EventTracker
import unnamed.LazyFactory
import unnamed.StringDecoder
import unnamed.WidgetInfo

/**
 * 纪念日Widget编辑Provider
 */
class MemorialEditProvider(widgetInfo: WidgetInfo) : BaseEditProvider(widgetInfo) {
    
    /**
     * Parsed once on first access; if parseConfig returns null the widget code's default is
     * used instead. All later edits mutate this single cached instance.
     */
    private val configLazy = LazyFactory.lazy {
        this.widgetInfo.parseConfig(MemorialDayConfig::class.java) ?: MemorialDayConfig.createByWidgetCode(this.widgetInfo.code)
    }
    /**
     * A single instance serves every redraw and also answers getRemainingDays in trackWidgetEvent.
     */
    private val viewLogic = MemorialDayViewLogic()
    
    private fun currentConfig(): MemorialDayConfig = configLazy.value
    
    override fun getLayoutId(code: String): Int {
        // Codes ending in 22 share one layout and those ending in 42 share the other, so
        // Memorial_Birthday_42 gets the 42 layout; any code not listed falls back to the 22
        // layout.
        return when (code) {
            WidgetType.Memorial_Cute_Rabbit_22.code,
            WidgetType.Memorial_Love_22.code -> R.layout.view_widget_memorial_day_custom_22_1
            
            WidgetType.Memorial_Cute_Rabbit_42.code,
            WidgetType.Memorial_Love_42.code,
            WidgetType.Memorial_Birthday_42.code -> R.layout.view_widget_memorial_day_custom_42_1
            
            else -> R.layout.view_widget_memorial_day_custom_22_1
        }
    }
    
    override fun getEditConfigs(): List<EditConfig> {
        // Each currentConfig() call returns the same cached object, so the entries wrap the values
        // as edited so far; text and memorialSetting are passed as they are, while the other three
        // are wrapped in EditConfig types.
        return listOf(
            currentConfig().text,                                          // 文字设置
            currentConfig().memorialSetting,                               // 纪念日设置
            EditConfig.BackgroundColor(currentConfig().backgroundColor),   // 背景颜色
            EditConfig.Alpha(currentConfig().alpha),                       // 透明度
            EditConfig.TextColor(currentConfig().textColor)                // 文字颜色
        )
    }
    
    /**
     * Nothing is stored here; the content is only redrawn from the cached config.
     */
    override fun updateCustomText() {
        viewLogic.updateContent(previewView, previewView.context, currentConfig())
    }
    
    override fun refreshPreview(context: Context) {
        // The default config of this widget code, whose background updateBackground falls back
        // to; currentConfig() holds the edited values.
        val previousConfig = MemorialDayConfig.createByWidgetCode(widgetInfo.code)
        // Content, background, text color and alpha are each redrawn from the same config.
        viewLogic.updateContent(previewView, context, currentConfig())
        viewLogic.updateBackground(previewView, context, currentConfig(), previousConfig)
        viewLogic.updateTextColor(previewView, context, currentConfig())
        viewLogic.updateBackgroundAlpha(previewView, context, currentConfig())
    }
    
    override fun serializeConfig(): String {
        // Serializes the cached object, so any setter already called is included.
        return GsonUtils.toJson(currentConfig())
    }
    
    override fun updateMemorialDay() {
        viewLogic.updateContent(previewView, previewView.context, currentConfig())
    }
    
    override fun updateAlpha(alpha: Int) {
        // The value is stored before the redraw because the view logic reads alpha from the
        // config.
        currentConfig().alpha = alpha
        viewLogic.updateBackgroundAlpha(previewView, previewView.context, currentConfig())
    }
    
    override fun updateTextColor(textColor: ColorBean) {
        currentConfig().textColor = textColor
        // Stored first for the same reason as alpha.
        viewLogic.updateTextColor(previewView, previewView.context, currentConfig())
    }
    
    override fun updateBackgroundColor(choose: BackgroundColorChoose) {
        currentConfig().backgroundColor = choose
        // The default config of this widget code, whose background updateBackground shows when
        // the chosen one cannot be shown.
        val previousConfig = MemorialDayConfig.createByWidgetCode(widgetInfo.code)
        viewLogic.updateBackground(previewView, previewView.context, currentConfig(), previousConfig)
    }
    
    fun trackWidgetEvent() {
        // Cycle values 1, 2 and 3 each get their own label; any other value, 0 included, gets the
        // fallback label.
        val layoutName = when (currentConfig().memorialSetting.cycleTime) {
            1 -> StringDecoder.decode("y5u61YuC")
            2 -> StringDecoder.decode("y5u61q6+")
            3 -> StringDecoder.decode("y5u61aOe")
            else -> StringDecoder.decode("yYy42bW70Jy5")
        }
        
        // A type label is sent only when cycleTime is 0, split by whether the remaining days are
        // above zero; for example 5 days picks the first label, while 0 or fewer picks the second.
        // Other cycles send an empty string.
        val typeName = if (currentConfig().memorialSetting.cycleTime == 0) {
            if (viewLogic.getRemainingDays() > 0) StringDecoder.decode("y6if1q+T06+C3bqA") else StringDecoder.decode("xYuy1byN06+C3bqA")
        } else {
            ""
        }
        
        // Empty when no detail screen state is present.
        val extra = WidgetDetailAct.state?.currentWidgetCode ?: ""
        
        // configJson takes the stored widgetInfo.config string, not serializeConfig().
        EventTracker.track(
            StringDecoder.decode("XkFFVUBpQlFQU0hARg=="),
            EventTracker.copy(
                StringDecoder.decode("xYKw14iR0oOw0JaC"),
                StringDecoder.decode("yo+x1ImA3JmB3bCW"),
                StringDecoder.decode("yo6f1Y2D06+R0JKp0J2q0L2o0b6y"),
                layoutName,
                typeName,
                widgetCode = extra,
                configJson = widgetInfo.config,
            )
        )
    }
}
