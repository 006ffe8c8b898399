/*
 * Lets the user edit a wooden fish widget's click text, effects, sound, auto click, background
 * colour and text colour while a WoodenFishPreview mirrors the changes. The working config is
 * parsed lazily from the widget's stored config, falling back to the defaults for its code when
 * parsing yields null. The colour updates mutate that config and then pass the new value to the
 * preview together with the code's default value. The preview view is looked up once and cached,
 * so previewView must already contain woodenFishPreview when preview is first read. Saving runs
 * the base save and then tracks an event built from the current effect, sound and auto-click
 * choices.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.WoodenFishConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.woodenfish.WoodenFishPreview
import unnamed.BaseEditProvider
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.WidgetConfig2
import unnamed.WidgetInfo

/**
 * 木鱼组件编辑Provider
 * 负责木鱼组件相关的编辑操作
 */
class CreativityWoodenFishEditProvider(info: WidgetInfo) : BaseEditProvider(info) {

    // 使用懒加载机制存储配置，只在需要时才解析
    private val configLazy: Lazy<WoodenFishConfig> = lazy {
        // A null from parseConfig selects the code's defaults. From then on, every edit mutates
        // this one cached object.
        widgetInfo.parseConfig(WoodenFishConfig::class.java) ?: WoodenFishConfig.createForCode(widgetInfo.code)
    }

    // 使用懒加载机制存储预览View，减少不必要的findViewById调用
    private val previewLazy: Lazy<WoodenFishPreview> = lazy {
        // The lookup runs only on first use. Later reads return this same view even if previewView
        // changes afterwards.
        previewView.findViewById<WoodenFishPreview>(R.id.woodenFishPreview)
    }

    /**
     * 获取懒加载的配置对象
     */
    private val woodenFishConfig: WoodenFishConfig
        get() = configLazy.value


    /**
     * 获取预览View，使用懒加载机制减少findViewById调用
     */
    private val preview: WoodenFishPreview
        get() = previewLazy.value

    /**
     * Any code other than the three listed, including any other wooden fish code, falls back to
     * view_widget_woodenfish_preview_22.
     */
    override fun getLayoutId(widgetCode: String): Int =
        when (widgetCode) {
            WidgetType.Creativity_WoodenFish2_22.getCode() -> R.layout.view_widget_woodenfish2_preview_22
            WidgetType.Creativity_WoodenFish2_42.getCode() -> R.layout.view_widget_woodenfish2_preview_42
            WidgetType.Creativity_WoodenFish_42.getCode() -> R.layout.view_widget_woodenfish_preview_42
            else -> R.layout.view_widget_woodenfish_preview_22
        }

    /**
     * A new default config is built on each refresh, so the preview always compares against the
     * unedited defaults for this code.
     */
    override fun refreshPreview(context: Context) {

        // 解析初始配置，并与当前配置一同应用到preview
        val oldConfig = WoodenFishConfig.createForCode(widgetInfo.code)
        // The preview receives both the working config and the default config of this widget code,
        // whose colours it shows for the "default" choices.
        preview.applyConfig(woodenFishConfig, oldConfig)
    }

    /**
     * The first four entries are the config's own objects, taken as they stand. Only the two
     * colour entries are newly wrapped around the current values.
     */
    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            woodenFishConfig.clickText,
            woodenFishConfig.specialEffects,
            woodenFishConfig.sound,
            woodenFishConfig.autoClick,
            EditConfig.BackgroundColor(woodenFishConfig.backgroundColor),
            EditConfig.TextColor(woodenFishConfig.textColor)
        )
    }

    override fun serializeConfig(): String {
        return GsonUtils.toJson(woodenFishConfig)
    }

    /**
     * Any listener passed here, null included, is ignored.
     */
    override fun attachConfigListener(listener: WidgetConfig2?) {
        // 木鱼组件无需处理，保持空实现
    }

    /**
     * widgetInfo.config is read only after super.saveConfig returns, so the event carries whatever
     * the base save left there. The widget id falls back to an empty id when WidgetDetailAct.state
     * is null.
     */
    override fun saveConfig() {
        super.saveConfig()
        // The auto-click flag picks between two fixed encoded labels, while the effect and sound
        // names go in as they are.
        EventTracker.track(
            StringDecoder.decode("XkFFVUBpQlFQU0hARg=="),
            EventTracker.buildEvent(
                StringDecoder.decode("xYKw14iR0oOw0JaC"),
                StringDecoder.decode("yo+x1ImA3JmB3bCW"),
                StringDecoder.decode("y6id2YOK0Yep0YCs07ii07+n"),
                woodenFishConfig.specialEffects.effectName,
                woodenFishConfig.sound.soundName,
                StringDecoder.decode(if (woodenFishConfig.autoClick.auto) "xbOf1bie" else "y72+1bie"),
                widgetId = WidgetDetailAct.state?.currentWidgetCode ?: "",
                configJson = widgetInfo.config
            )
        )
    }

    /**
     * Alpha is not offered in getEditConfigs, and a call here leaves both the config and the
     * preview unchanged.
     */
    override fun updateAlpha(alpha: Int) {
        // 木鱼组件不处理透明度
    }

    override fun updateBackgroundColor(backgroundColor: BackgroundColorChoose) {
        woodenFishConfig.backgroundColor = backgroundColor
        // The default config of this widget code, never the mutated working config, gives the
        // original colour.
        val oldConfig = WoodenFishConfig.createForCode(widgetInfo.code)

        // 将新背景色与初始配置的背景色一同交给预览
        preview.applyBackgroundColor(backgroundColor, oldConfig.backgroundColor)
    }


    /**
     * This follows the same order as updateBackgroundColor: store the new colour, then give the
     * preview both the new colour and the default colour. A fresh default config is built on each
     * call.
     */
    override fun updateTextColor(textColor: ColorBean) {
        woodenFishConfig.textColor = textColor
        val oldConfig = WoodenFishConfig.createForCode(widgetInfo.code)

        // 将新文字颜色与初始配置的文字颜色一同交给预览
        preview.applyTextColors(textColor, oldConfig.textColor)
    }

    override fun updateWoodenFishTapping(auto: Boolean) {
        // 按当前配置设置预览的自动点击
        preview.setAutoClick(woodenFishConfig.autoClick.auto)
    }

    /**
     * Only the preview's text changes here. woodenFishConfig.clickText keeps its old text, so
     * serializeConfig does not include this value.
     */
    fun applyClickText(clickText: String) {
        preview.updateText(clickText)
    }

    /**
     * The stored click text is copied to the preview, the opposite direction from applyClickText,
     * which leaves the config untouched.
     */
    override fun updateCustomText() {
        preview.text = woodenFishConfig.clickText.text
    }
}
