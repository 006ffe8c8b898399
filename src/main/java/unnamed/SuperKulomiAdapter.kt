package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import com.lorvidor.xgzmbz.R
import com.dalritro.pipi.wallpaper.widget_new.utils.AppEnum
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SuperKulomiAdapter(widgetId: Int, widgetInfo: WidgetInfo) :
    BaseWidgetController(widgetId, widgetInfo) {

    private val snapshotHolder = SnapshotHolder()
    private var context: Context? = null

    private fun updateWidget() {
        val statusContext = context ?: return
        val superKulomiView =
            LayoutInflater.from(statusContext).inflate(R.layout.view_super_widget_kulomi_46_1, null)
        snapshotHolder.setView(superKulomiView)

        val superKulomi = createRemoteViews(statusContext, R.layout.layout_super_widget_kulomi_46_1)
        // 设置背景图片
        superKulomi.setImageViewBitmap(
            R.id.ivBg,
            LauncherUtils.instance.captureWidgetBitmap(superKulomiView, widgetData)
        )

        // 支付宝
        LauncherUtils.instance.setRemoteClickIntent(
            superKulomi,
            statusContext,
            R.id.ivAlipay,
            widgetId,
            LauncherUtils.instance.buildAlipayIntent()
        )

        // 微信
        LauncherUtils.instance.setRemoteClickIntent(
            superKulomi,
            statusContext,
            R.id.ivWechat,
            widgetId,
            LauncherUtils.instance.buildWeChatIntent()
        )

        // qq
        LauncherUtils.instance.setRemoteClickIntent(
            superKulomi,
            statusContext,
            R.id.ivQQ,
            widgetId,
            LauncherUtils.instance.buildShortcutIntent(AppEnum.QQ.appPackage)
        )

        // 拨打电话
        LauncherUtils.instance.setRemoteClickIntent(
            superKulomi,
            statusContext,
            R.id.ivTel,
            widgetId,
            LauncherUtils.instance.buildDialIntent()
        )

        // 跳转app
        LauncherUtils.instance.setRemoteClickIntent(
            superKulomi,
            statusContext,
            R.id.rootView,
            widgetId + 1000,
            LauncherUtils.instance.buildDefaultIntent()
        )

        AppWidgetManager.getInstance(statusContext).updateAppWidget(widgetId, superKulomi)
    }

    override fun onBindWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        pageInfo: Page,
        widgetInfo: WidgetInfo
    ) {
        this.context = context
        updateWidget()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(data: DeviceStatusEvent) {
        data.getChanges().forEach {
            when (it) {
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("") -> {
                    updateWidget()
                }
            }
        }
    }

}
