/*
 * Edits a classic XPanel widget's text colour, background colour and alpha. The saved config, or a
 * default for the widget code, is read once. Each change is stored into it and passed to
 * XPanelClassicWhiteLogic, which draws the preview. serializeConfig turns the edited config back
 * into JSON.
 */
package unnamed

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.XPanelClassicWhiteLogic

/**
 * Edit provider for the classic white XPanel widgets (2x2, 4x2, 4x4): text colour, background
 * and alpha, drawn by XPanelClassicWhiteLogic over the device's current status.
 */
class XPanelClassicEditProvider(info: WidgetInfo) : BaseEditProvider(info) {

    /**
     * Parsed on first use. When the saved config is empty or does not parse, parseConfig gives
     * null and a default for the widget's code is used.
     */
    private val config: XPanelConfig by lazy {
        widgetInfo.parseConfig(XPanelConfig::class.java) ?: XPanelConfig.forWidgetCode(widgetInfo.code)
    }

    private val logic = XPanelClassicWhiteLogic(info)

    /**
     * Any code other than the 4x2 and 4x4 ones, including an unknown code, gets the 2x2 layout.
     */
    override fun getLayoutId(widgetCode: String): Int = when (widgetCode) {
        WidgetType.XPanel_Classic_42.code -> R.layout.view_widget_xpanel_classic_42_1_preview
        WidgetType.XPanel_Classic_44.code -> R.layout.view_widget_xpanel_classic_44_1_preview
        else -> R.layout.view_widget_xpanel_classic_22_1_preview
    }

    override fun getEditConfigs(): List<EditConfig> = listOf(
        EditConfig.TextColor(config.textColor),
        EditConfig.BackgroundColor(config.backgroundColor),
        EditConfig.Alpha(config.alpha)
    )

    override fun serializeConfig(): String = GsonUtils.toJson(config)

    /**
     * After binding and refreshing, the config's own values go back through the update methods, so
     * the preview shows the saved look rather than the layout's.
     */
    override fun refreshPreview(context: Context) {
        logic.bindView(previewView, widgetInfo)
        logic.refresh()
        updateBackgroundColor(config.backgroundColor)
        updateAlpha(config.alpha)
        updateTextColor(config.textColor)
    }

    override fun updateTextColor(bean: ColorBean) {
        config.textColor = bean
        logic.updateTextColor(bean)
    }

    override fun updateBackgroundColor(choose: BackgroundColorChoose) {
        config.backgroundColor = choose
        logic.updateBackgroundColor(choose)
    }

    override fun updateAlpha(alpha: Int) {
        super.updateAlpha(alpha)
        config.alpha = alpha
        logic.updateBackgroundAlpha(alpha)
    }
}
