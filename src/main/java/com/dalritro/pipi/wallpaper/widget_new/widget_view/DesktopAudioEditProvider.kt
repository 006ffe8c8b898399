/*
 * Backs the edit screen of the desktop audio widget. It keeps one lazily built DesktopAudioConfig,
 * writes each user edit into it and redraws the affected part of previewView through
 * DesktopAudioViewLogic. serializeConfig turns that same object into JSON, so edits made through
 * the update methods appear in it. getEditConfigs exposes its values as edit entries,
 * refreshPreview redraws every part at once, and onVisible logs a tracking event built from the
 * config.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.DesktopAudioViewLogic
import unnamed.BaseEditProvider
import unnamed.EventTracker
import unnamed.LazyFactory
import unnamed.LazyValue
import unnamed.StringDecoder
import unnamed.WidgetInfo

class DesktopAudioEditProvider(widgetInfo: WidgetInfo) : BaseEditProvider(widgetInfo) {

    // Stored config if present, otherwise the default config of the widget code
    private val configLazy: LazyValue<DesktopAudioConfig> = LazyFactory.create {
        // A stored config wins over the code's default, which is built only when parseConfig returns null;
        // the result is built once and shared by all edits.
        getWidgetInfo().parseConfig(DesktopAudioConfig::class.java)
            ?: DesktopAudioConfig.forCode(getWidgetInfo().code)
    }

    /**
     * Every read goes through the lazy value, so all methods read and change the same instance.
     */
    private fun currentConfig(): DesktopAudioConfig {
        return configLazy.value
    }

    /**
     * Serializes the edited config, so the JSON includes every change applied by the update
     * methods so far.
     */
    override fun serializeConfig(): String {
        return GsonUtils.toJson(currentConfig())
    }

    private val viewLogic = DesktopAudioViewLogic()

    /**
     * Stores the color first and then repaints only the text color from the config; reversing the
     * order would draw the old color.
     */
    override fun updateTextColor(bean: ColorBean) {
        currentConfig().textColor = bean
        viewLogic.updateTextColor(previewView, previewView.context, currentConfig())
    }

    /**
     * Same store-then-repaint order as updateTextColor, applied to the background alpha.
     */
    override fun updateAlpha(alpha: Int) {
        currentConfig().alpha = alpha
        viewLogic.updateBackgroundAlpha(previewView, previewView.context, currentConfig())
    }

    /**
     * Stores nothing; it only redraws the avatar from the desktopAudio value already held in the
     * config.
     */
    override fun updateDesktopAudio() {
        viewLogic.updateAvatar(previewView, currentConfig())
    }

    /**
     * Returns four entries in a fixed order: the config's own desktopAudio entry, then background
     * color, alpha and text color wrapped from their current values.
     */
    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            currentConfig().desktopAudio,
            EditConfig.BackgroundColor(currentConfig().backgroundColor),
            EditConfig.Alpha(currentConfig().alpha),
            EditConfig.TextColor(currentConfig().textColor)
        )
    }

    override fun refreshPreview(context: Context) {
        // The default config of this widget code, independent of the edited config, passed to
        // updateBackground alongside the current config.
        val config = DesktopAudioConfig.forCode(getWidgetInfo().code)
        // Redraws avatar, background, text color and alpha in turn, each from the current config,
        // so the whole preview matches it.
        viewLogic.updateAvatar(previewView, currentConfig())
        viewLogic.updateBackground(previewView, context, currentConfig(), config)
        viewLogic.updateTextColor(previewView, context, currentConfig())
        viewLogic.updateBackgroundAlpha(previewView, context, currentConfig())
    }

    override fun getLayoutId(code: String): Int {
        // Only the Creativity_DesktopAudio_42 code gets the 42 layout; every other code, including
        // unknown ones, falls back to the 22 layout.
        return if (code == WidgetType.Creativity_DesktopAudio_42.code) {
            R.layout.view_widget_desktop_audio_42_1
        } else {
            R.layout.view_widget_desktop_audio_22_1
        }
    }

    override fun onVisible() {
        super.onVisible()
        val config = currentConfig().desktopAudio
        // A local voice is logged with a fixed label instead of its name; a remote voice with a
        // null voiceName is logged as an empty string.
        val voiceName = if (config.voice.localVoice) {
            StringDecoder.decode("y6iZ1a6G3KeH3Y+l")
        } else config.voice.voiceName ?: ""

        // itemType picks the label: -1, 0 and 1 each map to their own string, and any other value
        // shares one fallback.
        val eventId = when (config.avatar.itemType) {
            -1 -> StringDecoder.decode("xK6l2KW5")
            0 -> StringDecoder.decode("xbOf1Zys0YG9")
            1 -> StringDecoder.decode("xI+t2JyS")
            else -> StringDecoder.decode("yK+L1Yil")
        }
        // Joins componentText and messageText with a fixed separator into one detail field.
        val detail = config.componentText + StringDecoder.decode("ARQ=") + config.messageText
        // The current widget code becomes an empty string when WidgetDetailAct.state is null, and
        // the stored widget config string is passed as the last argument.
        EventTracker.logEvent(
            StringDecoder.decode("XkFFVUBpQlFQU0hARg=="), EventTracker.buildEvent(
                StringDecoder.decode("xYKw14iR0oOw0JaC"),
                StringDecoder.decode("yo+x1ImA3JmB3bCW"),
                StringDecoder.decode("xKuG2ZCn0Yep0YCs07ii07+n"),
                StringDecoder.decode("xbOf1bie3Z+S0aKl"),
                voiceName,
                eventId,
                0,
                WidgetDetailAct.state?.currentWidgetCode ?: "",
                detail,
                null,
                getWidgetInfo().config
            )
        )
    }

    override fun updateBackgroundColor(choose: BackgroundColorChoose) {
        // The choice is stored before the default config is built, so updateBackground draws with
        // the new color.
        currentConfig().backgroundColor = choose
        // Built on every call so updateBackground always receives the widget code's default config,
        // not the in-memory edits.
        val config = DesktopAudioConfig.forCode(getWidgetInfo().code)
        viewLogic.updateBackground(previewView, previewView.context, currentConfig(), config)
    }
}
