package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater

import com.lorvidor.xgzmbz.R

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * iOS超级小组件控制器
 * 响应设备状态变化并刷新小组件
 * 包含多种功能按钮
 */
class IosSuperWidget(id: Int, widgetInfo: WidgetInfo) : BaseWidgetController(id, widgetInfo) {

    // 小组件上下文
    private var context: Context? = null

    // 视图帮助类，用于绑定数据到视图
    private val wvh = WidgetViewHelper()

    /**
     * 设备状态变化回调
     * 当指定的状态键之一变化时更新小组件视图
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(msg: DeviceStatusEvent) {
        msg.getChanges().forEach {
            when (it) {
                StringDecoder.instance("") -> {
                    updateWidget()
                }
                StringDecoder.instance("") -> {
                    updateWidget()
                }
                StringDecoder.instance("") -> {
                    updateWidget()
                }
                StringDecoder.instance("") -> {
                    updateWidget()
                }
                else -> {}
            }
        }
    }

    /**
     * 更新小组件视图
     * 加载iOS超级小组件布局并绑定点击事件
     */
    private fun updateWidget() {
        val context = context ?: return

        // 创建特定规格的iOS风格小组件布局
        val curView = LayoutInflater.from(context).inflate(
            R.layout.view_super_widget_ios_46_1,
            null
        )

        // 绑定视图到帮助类
        wvh.bindView(curView)

        // 创建小组件远程视图
        val remoteViews = createRemoteViews(
            context,
            R.layout.layout_super_widget_ios_46_1
        )

        // 生成并设置背景图
        val bitmap = LauncherUtils.captureWidgetBitmap(curView, widgetData)
        remoteViews.setImageViewBitmap(R.id.ivBg, bitmap)

        // 设置功能按钮点击事件
        LauncherUtils.setRemoteClickIntent(
            remoteViews, context, R.id.ivAlbum, widgetId, LauncherUtils.buildGalleryIntent()
        )  // 图库
        LauncherUtils.setRemoteClickIntent(
            remoteViews, context, R.id.ivCamera, widgetId, LauncherUtils.buildCameraIntent()
        )  // 相机
        LauncherUtils.setRemoteClickIntent(
            remoteViews, context, R.id.ivSetting, widgetId, LauncherUtils.buildSettingsIntent()
        )  // 设置
        LauncherUtils.setRemoteClickIntent(
            remoteViews, context, R.id.ivWechat, widgetId, LauncherUtils.buildWeChatIntent()
        )  // 微信
        LauncherUtils.setRemoteClickIntent(
            remoteViews, context, R.id.ivWechatScan, widgetId, LauncherUtils.buildWeChatScanIntent()
        )  // 微信扫码
        LauncherUtils.setRemoteClickIntent(
            remoteViews, context, R.id.ivAlipayScan, widgetId, LauncherUtils.buildAlipayScanIntent()
        )  // 支付宝扫码
        // 设置根视图默认点击事件
        LauncherUtils.setRemoteClickIntent(
            remoteViews, context, R.id.rootView, widgetId + 1000, LauncherUtils.buildDefaultIntent()
        )

        // 更新小组件
        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, remoteViews)
    }

    /**
     * 小组件绑定回调
     * 初始化上下文并更新小组件
     */
    override fun onBindWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetData: Page,
        widgetInfo: WidgetInfo
    ) {
        // 设置上下文
        this.context = context
        // 初始化更新小组件
        updateWidget()
    }
}
