package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RemoteViews
import com.lorvidor.xgzmbz.R
import com.dalritro.pipi.wallpaper.widget_new.utils.AppEnum
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherQueryManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 智能紫天气组件
 */
class SmartPurpleWeatherWidget(
    widgetId: Int,
    widgetData: WidgetInfo,
) : BaseWidgetController(widgetId, widgetData) {
    private var context: Context? = null
    private val viewLogic = WidgetViewUpdater()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(event: DeviceStatusEvent) {
        if (event.getChanges().containsAll(
                listOf(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
        ) {
            updateWeatherWidget()
        }
    }


    override fun onBindWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        page: Page,
        widgetData: WidgetInfo,
    ) {
        this.context = context
        updateWeatherWidget()
        WeatherQueryManager.instanceLazy
            .addQuery(
                widgetId,
                null,
                3,
                queryWeatherCallback
            )
    }

    private val queryWeatherCallback = object : WeatherQueryManager.ResultCallback {
        override fun onResult(id: Int, result: WeatherFetcher.WeatherResult) {
            if (widgetId != id) {
                return
            }
            updateWeatherWidget()
        }
    }

    /**
     * 更新组件UI
     */
    private fun updateWeatherWidget() {
        val context = context ?: return

        val contentView: View = LayoutInflater.from(context)
            .inflate(R.layout.view_super_widget_smart_purple_46_1, null)

        viewLogic.updateStatusInfo(contentView)

        WeatherQueryManager.instanceLazy.getCachedWeather(widgetId)?.let { result ->
            viewLogic.refreshWeather(contentView, result)
        }

        val remoteViews: RemoteViews =
            createRemoteViews(context, R.layout.layout_super_widget_smart_purple_46_1)

        remoteViews.setImageViewBitmap(
            R.id.ivBg, LauncherUtils.captureWidgetBitmap(
                contentView, widgetData
            )
        )
        LauncherUtils.run {
            setRemoteClickIntent(
                remoteViews, context, R.id.ivTaobao, widgetId,
                buildShortcutIntent(AppEnum.TAO_BAO.appPackage)
            )
            setRemoteClickIntent(
                remoteViews, context, R.id.ivWangyiyun, widgetId,
                buildShortcutIntent(AppEnum.WANG_YI_YUN_YIN_YUE.appPackage)
            )
            setRemoteClickIntent(
                remoteViews, context, R.id.ivTel, widgetId,
                buildDialIntent()
            )
            setRemoteClickIntent(
                remoteViews, context, R.id.ivWeibo, widgetId,
                buildShortcutIntent(AppEnum.WEI_BO.appPackage)
            )
            setRemoteClickIntent(
                remoteViews, context, R.id.ivXiaohongshu, widgetId,
                buildShortcutIntent(AppEnum.XIAO_HONG_SHU.appPackage)
            )
            setRemoteClickIntent(
                remoteViews, context, R.id.ivSms, widgetId,
                getBrowserIntent()
            )
            setRemoteClickIntent(
                remoteViews, context, R.id.ivWechat, widgetId,
                buildWeChatIntent()
            )
            setRemoteClickIntent(
                remoteViews, context, R.id.ivAlipay, widgetId,
                buildAlipayHomeIntent()
            )
            setRemoteClickIntent(
                remoteViews, context, R.id.ivAlbum, widgetId,
                buildGalleryIntent()
            )
            setRemoteClickIntent(
                remoteViews, context, R.id.ivDouyin, widgetId,
                buildShortcutIntent(AppEnum.DOU_YIN.appPackage)
            )
            //根布局使用独立的请求码，避免与图标点击冲突
            setRemoteClickIntent(
                remoteViews, context, R.id.rootView, widgetId + 1000,
                buildDefaultIntent()
            )

        }

        AppWidgetManager.getInstance(context)
            .updateAppWidget(widgetId, remoteViews)

    }


}
