package unnamed

import android.content.Context

import com.blankj.utilcode.util.GsonUtils
import com.lorvidor.xgzmbz.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.BatteryCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.BatteryViewLogic

class BatteryWidgetPresenter(widgetInfo: WidgetInfo) : BaseEditProvider(widgetInfo) {

    private var config: BatteryCustomConfig = BatteryCustomConfig.createForWidgetCode(getWidgetInfo().code)

    fun supportsType(type: String): Boolean {
        return type == WidgetType.XPanel_Pill.code
    }

    override fun serializeConfig(): String {
        // 序列化CustomConfig配置
        return GsonUtils.toJson(config)
    }

    override fun updateTextColor(colorBean: ColorBean) {
        config.textColor = colorBean
        viewLogic.applyTextColor(colorBean)
    }

    override fun updateAlpha(value: Int) {
        super.updateAlpha(value)
        config.alpha = value
        viewLogic.applyAlpha(value)
    }

    override fun getEditConfigs(): List<EditConfig> {
        val code = getWidgetInfo().code
        return when (code) {
            WidgetType.XPanel_Strange_Face.code, WidgetType.XPanel_Panda.code -> {
                listOf(EditConfig.TextColor(config.textColor))
            }

            WidgetType.XPanel_Pill.code -> {
                listOf(
                    EditConfig.TextColor(config.textColor),
                    EditConfig.BackgroundColor(config.backgroundColor)
                )
            }

            WidgetType.XPanel_Expression_12.code, WidgetType.XPanel_Expression_21.code -> {
                listOf(
                    EditConfig.BackgroundColor(config.backgroundColor),
                    EditConfig.Alpha(config.alpha)
                )
            }

            WidgetType.XPanel_Mlik_TEA_BEAR_22.code -> {
                listOf(
                    EditConfig.TextColor(config.textColor),
                    EditConfig.BackgroundColor(config.backgroundColor),
                    EditConfig.Alpha(config.alpha)
                )
            }

            else -> {
                emptyList()
            }
        }
    }


    override fun refreshPreview(context: Context) {
        viewLogic.setConfig(buildConfig())
        viewLogic.refresh()

        getWidgetInfo().parseConfig(BatteryCustomConfig::class.java)?.let { config ->
            this.config = config
            updateTextColor(this.config.textColor)
            updateBackgroundColor(this.config.backgroundColor)
        }
    }

    private val viewLogic = BatteryViewLogic(widgetInfo)

    /** The preview the view logic draws on, with the current config. */
    private fun buildConfig() = BatteryViewLogic.ViewConfig(getPreviewView(), config)

    override fun getLayoutId(type: String): Int {
        return when (type) {
            WidgetType.XPanel_Strange_Face.code -> R.layout.view_widget_strange_face_power_22_1
            WidgetType.XPanel_Panda.code -> R.layout.view_widget_panda_power_22_1
            WidgetType.XPanel_Pill.code -> R.layout.view_widget_power_pill_22
            WidgetType.XPanel_Expression_12.code -> R.layout.view_widget_expression_battery_12_1_preview
            WidgetType.XPanel_Expression_21.code -> R.layout.view_widget_expression_battery_21_1_preview
            WidgetType.XPanel_Mlik_TEA_BEAR_22.code -> R.layout.view_widget_mlik_tea_bear_battery_22
            else -> R.layout.view_widget_power_pill_22
        }
    }

    override fun updateBackgroundColor(colorChoose: BackgroundColorChoose) {
        config.backgroundColor = colorChoose
        viewLogic.applyBackgroundColor(colorChoose)
    }
}
