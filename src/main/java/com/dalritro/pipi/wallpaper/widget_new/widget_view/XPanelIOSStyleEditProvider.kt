/*
 * Provides the edit preview for the iOS-style panel widgets, one of which is an Apple Watch dial
 * that also has an avatar setting. The config type depends on the widget code: the dial gets the
 * watch subtype, which carries the avatar, and the other codes get the plain panel config. Edits
 * call the base class first, then store the value in the shared config and redraw through the
 * logic helper. refreshPreview redraws the avatar for the dial only, then replays background,
 * alpha and text colour. saveConfig adds an analytics event for the dial after the base save.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.CustomAvatarBean
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelAppleWatchConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.utils.AppWatchEnum
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.XPanelIOSStyleLogic
import unnamed.BaseEditProvider
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.WidgetInfo

/**
 * XPanelIOSStyle 编辑提供者
 *
 * 特殊处理：Apple Watch表盘需要支持头像选择
 */
class XPanelIOSStyleEditProvider(
    widgetInfo: WidgetInfo
) : BaseEditProvider(widgetInfo) {

    private val logic = XPanelIOSStyleLogic()

    /**
     * For the dial code, a failed parse yields a fresh default watch config rather than the
     * per-code defaults used for the other codes.
     */
    private val configLazy: Lazy<XPanelConfig> = lazy {
        if (widgetInfo.code == WidgetType.XPanel_Dial_AppleWatch.code) {
            widgetInfo.parseConfig(XPanelAppleWatchConfig::class.java)
                ?: XPanelAppleWatchConfig()
        } else {
            widgetInfo.parseConfig(XPanelConfig::class.java)
                ?: XPanelConfig.forWidgetCode(widgetInfo.code)
        }
    }

    private val config: XPanelConfig by configLazy

    override fun getEditConfigs(): List<EditConfig> {
        // The avatar entry is offered only when the code matches and the config really is the
        // watch subtype; it comes first, and here background and alpha come before text colour.
        return if (widgetInfo.code == WidgetType.XPanel_Dial_AppleWatch.code && config is XPanelAppleWatchConfig) {
            listOf(
                (config as XPanelAppleWatchConfig).avatar,
                EditConfig.BackgroundColor(config.backgroundColor),
                EditConfig.Alpha(config.alpha),
                EditConfig.TextColor(config.textColor)
            )
        } else {
            listOf(
                EditConfig.BackgroundColor(config.backgroundColor),
                EditConfig.Alpha(config.alpha),
                EditConfig.TextColor(config.textColor)
            )
        }
    }

    override fun getLayoutId(widgetCode: String): Int {
        // The Apple colour 42 code and any code not listed share the same colour layout.
        return when (widgetCode) {
            WidgetType.XPanel_Apple_Color_42.code -> R.layout.view_widget_xpanel_color_42_1
            WidgetType.XPanel_Dial_AppleWatch.code -> R.layout.view_widget_xpanel_applewatch_22_1_preview
            else -> R.layout.view_widget_xpanel_color_42_1
        }
    }

    override fun refreshPreview(context: Context) {
        logic.collectTextViews(previewView)
        logic.updateWidget(previewView, widgetInfo)

        // Only the dial has an avatar to draw, so only the dial code redraws it, before the stored
        // colours and alpha are applied.
        if(widgetInfo.code == WidgetType.XPanel_Dial_AppleWatch.code)
            updateCustomAvatar()

        updateBackgroundColor(config.backgroundColor)
        updateAlpha(config.alpha)
        updateTextColor(config.textColor)
    }

    override fun updateTextColor(color: ColorBean) {
        super.updateTextColor(color)

        config.textColor = color

        logic.updateTextColor(previewView, color, widgetInfo)
    }

    override fun updateBackgroundColor(color: BackgroundColorChoose) {
        super.updateBackgroundColor(color)

        config.backgroundColor = color

        logic.updateBackgroundColor(previewView,color, widgetInfo)
    }

    override fun updateAlpha(alpha: Int) {
        super.updateAlpha(alpha)

        config.alpha = alpha

        logic.updateBackgroundImage(previewView, alpha)
    }

    override fun getCustomAvatarList(): ArrayList<CustomAvatarBean> {
        // two fixed entries first, then one per watch face preset except the default one
        val list = arrayListOf(
            CustomAvatarBean(itemType = -1),
            CustomAvatarBean(itemType = 0),
        )
        // With, say, five presets besides Default, the list ends up with seven entries.
        AppWatchEnum.values().forEach {
            if (it != AppWatchEnum.Default) {
                list.add(CustomAvatarBean(resName=it.resName, resId=it.resId, itemType = 1))
            }
        }
        return list
    }

    override fun updateCustomAvatar() {
        super.updateCustomAvatar()
        // The logic receives the whole config, so it can read the avatar from the watch subtype.
        logic.updateAvatar(previewView, config, widgetInfo)
    }

    override fun saveConfig() {
        super.saveConfig()

        // The base save has already run for every widget; tracking happens only for the dial with
        // its watch config.
        if(widgetInfo.code != WidgetType.XPanel_Dial_AppleWatch.code || config !is XPanelAppleWatchConfig) return
        // itemType 0 and 1 each pick their own label; any other value, such as the -1 entry from
        // getCustomAvatarList, takes the else branch.
        val type = when ((config as XPanelAppleWatchConfig).avatar.customAvatarBean.itemType) {
            0 -> StringDecoder.decode("xbOf1Zys0YG9")
            1 -> StringDecoder.decode("yK+L1Yil")
            else -> StringDecoder.decode("xI+t2JyS")
        }

        // When the detail screen has no state, the unlock way and widget detail are sent as empty
        // strings, while originCode always carries this widget's code.
        EventTracker.track(
            StringDecoder.decode("XkFFVUBpQlFQU0hARg=="),
            EventTracker.buildEvent(
                category = StringDecoder.decode("xYKw14iR0oOw0JaC"),
                action = StringDecoder.decode("yo+x1ImA3JmB3bCW"),
                label = StringDecoder.decode("xZWd16mubdGplsupitSNq9CVrNKlpNC6rQ=="),
                amount = type,
                from = StringDecoder.decode("xbOf1bie3Z+S0aKl"),
                unlockWay = WidgetDetailAct.state?.unlockWay ?: "",
                widgetDetail = WidgetDetailAct.state?.currentWidgetCode ?: "",
                originCode = widgetInfo.code
            )
        )
    }

    /**
     * Gson writes the runtime object, so for the dial the avatar data of the watch subtype is
     * included.
     */
    override fun serializeConfig(): String {
        return GsonUtils.toJson(config)
    }
}
