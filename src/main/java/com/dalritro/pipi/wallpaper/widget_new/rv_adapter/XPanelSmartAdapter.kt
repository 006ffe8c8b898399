package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelSmartConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.XPanelSmartView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BackgroundColorHelper
import unnamed.BaseWidgetController
import unnamed.DeviceStatusEvent
import unnamed.ImageAlphaHelper
import unnamed.LauncherUtils
import unnamed.StringDecoder
import unnamed.Page
import unnamed.WidgetInfo

class XPanelSmartAdapter(
    widgetId: Int,
    widgetConfig: WidgetInfo,
) : BaseWidgetController(widgetId, widgetConfig) {
    private fun updateWidgetView() {
        val context = appContext ?: return
        val view: View = LayoutInflater.from(context).inflate(R.layout.view_widget_xpanel_smart_42_1, null)
        
        val widgetConfig = widgetData.parseConfig(XPanelSmartConfig::class.java)?: XPanelSmartConfig.createDefault()
        val defaultConfig = XPanelSmartConfig.createDefault()
        // 背景色
        val bgView = view.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.bg)
        BackgroundColorHelper.applyBackgroundColor(
            context,
            bgView,
            widgetConfig.backgroundColor,
        ) { bgView.setImageResource(defaultConfig.backgroundColor.resId) }
        // 透明度
        ImageAlphaHelper.setImageAlpha(bgView, widgetConfig.alpha)
        
        
        val smartView = view.findViewById<XPanelSmartView>(R.id.smartView)
        val monitorData = NewAppWidgetManager.getMonitorData()
        smartView.setAvatar(widgetConfig.avatar.customAvatarBean)
        smartView.setBattery(monitorData.type)
        smartView.setText(widgetConfig.text.text)
        if (widgetConfig.textColor.disable) {
            smartView.setTextColor(defaultConfig.textColor.color)
        } else {
            smartView.setTextColor(widgetConfig.textColor.color)
        }
        
        
        val remoteViews = createRemoteViews(
            context,
            R.layout.layout_widget_custom_remote_temple_42
        )
        val bitmap = LauncherUtils.viewToBitmap(view, widgetData)
        remoteViews.setImageViewBitmap(com.lorvidor.xgzmbz.R.id.bg, bitmap)
        
        // 设置点击监听
        remoteViews.setOnClickPendingIntent(com.lorvidor.xgzmbz.R.id.rootView, createPendingIntent(context, widgetId))
        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager.updateAppWidget(widgetId, remoteViews)
    }
    
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(q: DeviceStatusEvent) {
        for (item in q.getChanges()) {
            when (item) {
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                -> {
                    updateWidgetView()
                }
            }
        }
    }
    
    override fun onBindWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        updateContext: Page,
        widgetConfig: WidgetInfo,
    ) {
        appContext = context
        updateWidgetView()
    }
    
    private var appContext: Context? = null
}
