/*
 * Renders a dinosaur-themed panel widget in three sizes by styling an ordinary view off screen and
 * pushing it to the widget as a bitmap. onBindWidget stores the context and triggers a redraw, and
 * each DeviceStatusEvent triggers another; any redraw before the first bind does nothing. Each
 * redraw inflates the layout for the widget's size and applies the stored or default XPanelConfig
 * through XPanelDinosaurLogic. It then captures the result into the remote layout's background
 * image, wires the click targets and updates the widget by id.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RemoteViews
import com.lorvidor.xgzmbz.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.XPanelDinosaurLogic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 小恐龙
 */
class DinosaurWidgetProvider(widgetId : Int, widget: WidgetInfo) : BaseWidgetController(widgetId, widget) {

    private val mLogic = XPanelDinosaurLogic()
    /**
     * Null until onBindWidget runs, and updateWidgetView returns early while it is null.
     */
    private var mContext: Context? = null

    /**
     * Delivered on the main thread, so the inflation and drawing in updateWidgetView also run
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(messageWrap: DeviceStatusEvent) {
        updateWidgetView()
    }

    override fun onBindWidget(context: Context, appWidgetManager: AppWidgetManager, data: Page, info: WidgetInfo) {
        this.mContext = context
        updateWidgetView()
    }

    private fun updateWidgetView() {
        if (mContext == null) {
            return
        }
        val context = mContext!!
        // Any code other than the 42 and 44 dinosaur types, including 22, falls back to the 22
        // layout.
        val layoutId =
            when {
                widgetData.code == WidgetType.XPanel_Dinosaur_42.code -> R.layout.view_widget_xpanel_dinosaur_42_1
                widgetData.code == WidgetType.XPanel_Dinosaur_44.code -> R.layout.view_widget_xpanel_dinosaur_44_1
                else -> R.layout.view_widget_xpanel_dinosaur_22_1
            }

        // Inflated with no parent because the view is only styled and captured into a bitmap, not
        // attached here.
        val view = LayoutInflater.from(context).inflate(layoutId, null)

        var config = widgetData.parseConfig(XPanelConfig::class.java)
        // When parseConfig yields null, the defaults for this widget code are used, so config is
        // non-null below.
        if (config == null) {
            config = XPanelConfig.forWidgetCode(widgetData.code)
        }

        mLogic.let {
            // Every step works on the same freshly inflated view, in this order: collect the text
            // views, fill in the data, then apply text colour, background colour and alpha.
            it.collectTextViews(view)
            it.updateAll(view, widgetData)
            it.updateTextColor(config.textColor, widgetData)
            it.updateBackgroundColor(view, config.backgroundColor, widgetData)
            it.updateBackground(view, config.alpha)
        }

        val xLayoutId =
            when {
                widgetData.code == WidgetType.XPanel_Dinosaur_42.code -> R.layout.layout_widget_xpanel_dinosaur_42_1
                widgetData.code == WidgetType.XPanel_Dinosaur_44.code -> R.layout.layout_widget_xpanel_dinosaur_44_1
                else -> R.layout.layout_widget_custom_remote_temple_22
            }

        val remoteViews = createRemoteViews(context, xLayoutId)

        // The styled view reaches the widget only as this bitmap in the bg image view.
        remoteViews.setImageViewBitmap(R.id.bg, LauncherUtils.captureView(view, widgetData))

        // Only the 42 and 44 sizes get cellular and Wi-Fi settings shortcuts; the 22 layout gets
        // none.
        if (widgetData.code != WidgetType.XPanel_Dinosaur_22.code) {
            LauncherUtils.setRemoteClickIntent(
                remoteViews,
                context,
                R.id.ivCellular,
                widgetId,
                LauncherUtils.buildMobileDataSettingsIntent()
            )
            LauncherUtils.setRemoteClickIntent(
                remoteViews,
                context,
                R.id.ivWifi,
                widgetId,
                LauncherUtils.buildWifiSettingsIntent()
            )
        }

        // A tap on the root view fires the controller's own pending intent for this widget id.
        remoteViews.setOnClickPendingIntent(R.id.rootView, createPendingIntent(context, widgetId))
        // The whole widget content for this id is replaced on every redraw.
        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, remoteViews)
    }

}
