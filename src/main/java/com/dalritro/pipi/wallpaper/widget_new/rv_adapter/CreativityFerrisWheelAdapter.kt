/*
 * Builds a Ferris wheel widget. It styles an off-screen copy of a shared template with the
 * configured background, using the default config's image as fallback, plus the configured alpha.
 * It then renders that template to a bitmap through renderWidget. The bitmap becomes the
 * background of the remote layout, the click intent is attached, and updateAppWidget sends the
 * result.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.CreativityConfig
import unnamed.BackgroundColorHelper
import unnamed.BaseWidgetController
import unnamed.ImageAlphaHelper
import unnamed.LauncherUtils
import unnamed.Page
import unnamed.WidgetInfo

class CreativityFerrisWheelAdapter(appWidgetId: Int, widgetInfo: WidgetInfo) : BaseWidgetController(appWidgetId, widgetInfo, false) {

    override fun onBindWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        page: Page,
        widgetInfo: WidgetInfo
    ) {
        // Shared template inflated with no parent; it exists only to be rendered to a bitmap.
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_widget_custom_remote_temple_22, null)
        
        // 配置
        val config = widgetInfo.parseConfig(CreativityConfig::class.java) ?: CreativityConfig.fromWidgetCode(widgetInfo.code)
        // The default config is built on its own so its background resource can serve as the
        // fallback image.
        val defaultConfig = CreativityConfig.fromWidgetCode(widgetInfo.code)
        
        // 设置插图
        val bg = contentView.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.bg)
        BackgroundColorHelper.applyBackgroundColor(
            context = context,
            imageView = bg,
            backgroundColor = config.backgroundColor
        ) {
            bg.setImageResource(defaultConfig.backgroundColor.resId)
        }
        
        // 应用透明度
        ImageAlphaHelper.setImageAlpha(bg, config.alpha)
        
        // 生成业务内容layout_widget_creativity_ferriswheel_22_1.xml
        val rv = createRemoteViews(context, R.layout.layout_widget_creativity_ferriswheel_22_1)
        
        // 使用统一方法渲染小部件
        val bitmap = LauncherUtils.instance.renderWidget(
            contentView = contentView,
            widgetInfo = widgetInfo
        )
        
        // The id bg names both the template's image view and the remote layout's image view that
        // receives the bitmap.
        rv.setImageViewBitmap(com.lorvidor.xgzmbz.R.id.bg, bitmap)
        // 设置点击事件
        rv.setOnClickPendingIntent(com.lorvidor.xgzmbz.R.id.rootView, createPendingIntent(context, widgetId))
        // Sends the finished views; anything set after this call would not reach the widget.
        appWidgetManager.updateAppWidget(widgetId, rv)
    }
}
