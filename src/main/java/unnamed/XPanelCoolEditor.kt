package unnamed

import android.content.Context

import com.blankj.utilcode.util.GsonUtils
import com.lorvidor.xgzmbz.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.XPanelCoolViewLogic

/**
 * X面板酷炫样式编辑器类
 * 负责管理X面板酷炫样式的配置和UI交互
 *
 * @param widgetInfo 小部件信息对象
 */
class XPanelCoolEditor(widgetInfo: WidgetInfo) :
    BaseEditProvider(widgetInfo) {
    // 视图逻辑处理类
    private val viewLogic = XPanelCoolViewLogic(widgetInfo)
    // X面板配置对象
    private var mConfig = XPanelConfig.forWidgetCode(
        widgetInfo.code
    )

    /**
     * 获取当前配置JSON字符串
     * @return 配置的JSON表示
     */
    override fun serializeConfig(): String {
        return GsonUtils.toJson(mConfig)
    }

    /**
     * 应用文本颜色设置
     * @param choose 选择的颜色对象
     */
    override fun updateTextColor(choose: ColorBean) {
        // 更新配置中的文本颜色
        mConfig.textColor = choose
        // 更新视图逻辑中的文本颜色
        viewLogic.updateTextColor(choose)
    }

    /**
     * 应用透明度设置
     * @param choose 透明度值
     */
    override fun updateAlpha(choose: Int) {
        super.updateAlpha(choose)
        // 更新配置中的透明度
        mConfig.alpha = choose
        // 更新视图逻辑中的透明度
        viewLogic.setBackgroundAlpha(choose)
    }

    /**
     * 获取编辑配置项列表
     * @return 包含文本颜色、背景颜色和透明度的配置列表
     */
    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            EditConfig.TextColor(mConfig.textColor),
            EditConfig.BackgroundColor(mConfig.backgroundColor),
            EditConfig.Alpha(mConfig.alpha)
        )
    }

    /**
     * 加载配置信息
     * @param context 应用上下文
     */
    override fun refreshPreview(context: Context) {
        // 绑定视图逻辑和小部件信息
        viewLogic.bind(previewView, widgetInfo)
        // 刷新视图
        viewLogic.refresh()
        // 从小部件信息中获取配置
        widgetInfo.parseConfig(
            XPanelConfig::class.java
        )?.let { config ->
            mConfig = config
        }

        // 应用文本颜色
        updateTextColor(mConfig.textColor)
        // 应用背景颜色
        updateBackgroundColor(mConfig.backgroundColor)
        updateAlpha(mConfig.alpha)
    }

    /**
     * 获取预览布局资源ID
     * @param data 小部件数据
     * @return 对应尺寸的预览布局资源ID
     */
    override fun getLayoutId(data: String): Int {
        return when (data) {
            // 4x2尺寸布局
            WidgetType.XPanel_Cool_42.code -> R.layout.layout_widget_xpanel_cool_42_1_preview
            // 4x4尺寸布局
            WidgetType.XPanel_Cool_44.code -> R.layout.layout_widget_xpanel_cool_44_1_preview
            // 默认布局（2x2）
            else -> R.layout.layout_widget_xpanel_cool_22_1_preview
        }
    }

    /**
     * 应用背景颜色设置
     * @param choose 选择的背景颜色对象
     */
    override fun updateBackgroundColor(choose: BackgroundColorChoose) {
        // 更新配置中的背景颜色
        mConfig.backgroundColor = choose
        // 更新视图逻辑中的背景颜色
        viewLogic.updateBackgroundColor(choose)
    }

    /**
     * 判断是否支持当前编辑功能
     * @param data 小部件数据
     * @return 始终返回true
     */
    fun isSupported(data: String): Boolean {
        return true
    }
}
