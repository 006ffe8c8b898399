/*
 * Drives the edit preview of the smart panel widget, which shows an avatar, a text, a battery
 * state and a styled background. refreshPreview looks up smartView first, because the avatar, text
 * and text-color updates act on that nullable reference and do nothing while it is null. Each
 * style update stores its value in config and then redraws. A disabled text color falls back to
 * the default config's color, and the background helper gets a fallback that sets the default
 * background image. saveConfig classifies the chosen avatar and reports it with the text in an
 * event.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.CustomAvatarBean
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelSmartConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.XPanelSmartView
import com.dalritro.pipi.wallpaper.widget_new.utils.CustomAvatarEnum
import unnamed.BackgroundColorHelper
import unnamed.BaseEditProvider
import unnamed.EventTracker
import unnamed.ImageAlphaHelper
import unnamed.LazyFactory
import unnamed.StringDecoder
import unnamed.WidgetInfo

class XPanelSmartEditProvider(info: WidgetInfo) : BaseEditProvider(info) {

    // 优先解析已保存的配置，解析不到时使用默认配置
    private val configLazy = LazyFactory.create {
        widgetInfo.parseConfig(XPanelSmartConfig::class.java)
            ?: XPanelSmartConfig.createDefault()
    }
    private val config get() = configLazy.value
    var smartView: XPanelSmartView? = null

    override fun getCustomAvatarList(): ArrayList<CustomAvatarBean> {
        // The list starts with two special entries, itemType -1 and 0, and saveConfig matches
        // these same values to classify the choice.
        val customAvatarBeans = arrayListOf(
            CustomAvatarBean(itemType = -1),
            CustomAvatarBean(itemType = 0)
        )
        // One itemType 1 entry is added per CustomAvatarEnum value, in the enum's declaration
        // order.
        CustomAvatarEnum.values().forEach {
            customAvatarBeans.add(CustomAvatarBean(resName = it.resName, resId = it.resId, itemType = 1))
        }
        return customAvatarBeans
    }

    override fun serializeConfig(): String = GsonUtils.toJson(config)

    /**
     * The list order is the order of the edit panels: avatar, text, then the three style panels.
     */
    override fun getEditConfigs(): List<EditConfig> = listOf(
        config.avatar,
        config.text,
        EditConfig.BackgroundColor(config.backgroundColor),
        EditConfig.Alpha(config.alpha),
        EditConfig.TextColor(config.textColor)
    )

    /**
     * Every source gets this one layout.
     */
    override fun getLayoutId(source: String): Int = R.layout.view_widget_xpanel_smart_42_1

    override fun refreshPreview(context: Context) {
        // This lookup must run before the updates below, or their smartView calls are skipped.
        smartView = getPreviewView().findViewById(R.id.smartView)
        updateCustomAvatar()
        updateCustomText()
        updateTextColor(config.textColor)
        updateBackgroundColor(config.backgroundColor)
        updateAlpha(config.alpha)
        // The battery display is set from NewAppWidgetManager's monitor data type on every
        // refresh.
        val monitorData = NewAppWidgetManager.getMonitorData()
        smartView?.setBattery(monitorData.type)
    }

    override fun updateCustomAvatar() {
        super.updateCustomAvatar()
        val customAvatarBean = config.avatar.customAvatarBean
        // This passes the bean held in config, so the avatar shown follows the stored choice.
        smartView?.setAvatar(customAvatarBean)
    }

    override fun updateCustomText() {
        super.updateCustomText()
        smartView?.setText(config.text.text)
    }

    override fun updateTextColor(color: ColorBean) {
        super.updateTextColor(color)
        config.textColor = color
        // A fresh default config is built on each call only to read its text color.
        val defaultConfig = XPanelSmartConfig.createDefault()
        // When the chosen color is disabled, the default config's color is shown instead, while
        // config still keeps the disabled ColorBean.
        if (color.disable) {
            smartView?.setTextColor(defaultConfig.textColor.color)
        } else {
            smartView?.setTextColor(color.color)
        }
    }

    override fun updateBackgroundColor(colorChoose: BackgroundColorChoose) {
        super.updateBackgroundColor(colorChoose)
        config.backgroundColor = colorChoose
        // The background ImageView is looked up again on each call.
        val bg = getPreviewView().findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.bg)
        val defaultConfig = XPanelSmartConfig.createDefault()
        // The lambda gives the helper a fallback that shows the default config's background
        // resource.
        BackgroundColorHelper.applyBackgroundColor(getPreviewView().context, bg, config.backgroundColor) {
            bg.setImageResource(defaultConfig.backgroundColor.resId)
        }
    }

    override fun updateAlpha(alpha: Int) {
        super.updateAlpha(alpha)
        config.alpha = alpha
        val bg = getPreviewView().findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.bg)
        // The alpha stored in config is applied to the bg image.
        ImageAlphaHelper.setImageAlpha(bg, config.alpha)
    }

    override fun saveConfig() {
        super.saveConfig()
        // 按头像来源区分上报类型
        val avatarType = when {
            config.avatar.customAvatarBean.resName == CustomAvatarEnum.Default.resName -> StringDecoder.decode("xI+t2JyS")
            config.avatar.customAvatarBean.itemType == -1 -> StringDecoder.decode("xK6l2KW5")
            config.avatar.customAvatarBean.itemType == 0 -> StringDecoder.decode("xbOf1Zys0YG9")
            else -> StringDecoder.decode("yK+L1Yil")
        }
        // The user's text is sent as is as the textSetting parameter.
        val textSetting = config.text.text
        // Unlike the weather provider, this event carries avatarType and the text, but no city or
        // unlock way.
        EventTracker.track(
            StringDecoder.decode("XkFFVUBpQlFQU0hARg=="),
            EventTracker.buildParams(
                StringDecoder.decode("xYKw14iR0oOw0JaC"),
                StringDecoder.decode("yo+x1ImA3JmB3bCW"),
                StringDecoder.decode("yrWA1bie0Iqv3bCW062N0oql0Zm10r2g17yq"),
                StringDecoder.decode("xbOf1bie3Z+S0aKl"),
                avatarType = avatarType,
                textSetting = textSetting,
                widgetId = WidgetDetailAct.state?.currentWidgetCode ?: "",
                configJson = widgetInfo.config
            )
        )
    }
}
