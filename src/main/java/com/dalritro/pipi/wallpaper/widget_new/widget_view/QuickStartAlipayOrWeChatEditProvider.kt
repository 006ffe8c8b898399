/*
 * Backs the editor for the quick-start widget variants. It keeps one editable config, offers its
 * background color, alpha and text color as edit items, and applies each change both to that
 * config and to the preview through the view-logic helper. refreshPreview binds the cards first
 * and then reapplies the three stored values, so the preview matches the config. serializeConfig
 * writes the current config out as JSON, and getLayoutId picks the layout from the widget code.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.QuickStartAlipayOrWeChatViewLogic
import unnamed.BaseEditProvider
import unnamed.WidgetInfo

/**
 * 描述  : 快速启动 支付宝、微信 编辑信息
 */
class QuickStartAlipayOrWeChatEditProvider(info: WidgetInfo) : BaseEditProvider(info) {

    /**
     * The edit state comes from the parsed config object when it is available and otherwise is
     * the default of the widget code, so edits are made on this instance and never on originalConfig.
     */
    private val configLazy by lazy {
        // This runs once, on first access, so every later read through config returns the same
        // object and carries the earlier edits.
        info.parseConfig(QuickStartCustomConfig::class.java)
            ?:QuickStartCustomConfig.forWidgetType(info.code)
    }

    /**
     * 原始配置（保存初始状态）
     */
    private val originalConfig = QuickStartCustomConfig.forWidgetType(info.code)

    /**
     * 当前编辑中的配置
     */
    private val config: QuickStartCustomConfig
        get() = configLazy

    private val viewLogic = QuickStartAlipayOrWeChatViewLogic()

    override fun serializeConfig(): String {
        return GsonUtils.toJson(config)
    }

    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha),
            EditConfig.TextColor(config.textColor)
        )
    }

    override fun updateTextColor(bean: ColorBean) {
        config.textColor = bean
        viewLogic.updateTextColor(previewView, bean)
    }

    override fun updateAlpha(i: Int) {
        super.updateAlpha(i)
        config.alpha = i
        viewLogic.updateBackgroundResource(previewView, i)
    }

    override fun updateBackgroundColor(choose: BackgroundColorChoose) {
        config.backgroundColor = choose
        // The default background of the widget code is passed alongside the new choice, not the
        // previously edited value.
        viewLogic.updateBackground(previewView, choose, originalConfig.backgroundColor)
    }

    override fun refreshPreview(context: Context) {
        viewLogic.bindCards(context, previewView, widgetInfo)
        // Each update call writes the same value back into config, so reapplying changes nothing
        // stored and only redraws the preview.
        updateTextColor(config.textColor)
        updateAlpha(config.alpha)
        updateBackgroundColor(config.backgroundColor)
    }

    override fun getLayoutId(widgetCode: String): Int {
        // For example, Quick_Start_WeChat_42 maps to the 42 layout; any code not listed here,
        // including unknown ones, gets the 22 layout.
        return when (widgetCode) {
            WidgetType.Quick_Start_Alipay_42.code, WidgetType.Quick_Start_WeChat_42.code -> {
                R.layout.view_widget_quick_start_alipay_or_wechat_42
            }

            WidgetType.Quick_Start_Alipay_44.code,  WidgetType.Quick_Start_WeChat_44.code -> {
                R.layout.view_widget_quick_start_alipay_or_wechat_44
            }

            else -> R.layout.view_widget_quick_start_alipay_or_wechat_22
        }
    }
}
