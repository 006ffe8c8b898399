/*
 * Builds a fan widget in two stages. First it styles an inflated, off-screen view with the fan
 * base image, the configured background and alpha, and captures it as a screenshot at the widget's
 * size. Then it builds the remote layout, puts the screenshot in as the background and sets the
 * fan and layer images chosen by widget code. The result is wrapped in an animation container, and
 * that container is what gets pushed. Three codes are handled: Fan3, Fan2, and everything else,
 * which takes the fan1 images.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.CreativityConfig
import unnamed.BackgroundColorHelper
import unnamed.BaseWidgetController
import unnamed.ImageAlphaHelper
import unnamed.LauncherUtils
import unnamed.Page
import unnamed.WidgetInfo

class CreativityFanAdapter(appWidgetId: Int, widgetInfo: WidgetInfo) : BaseWidgetController(appWidgetId, widgetInfo, false) {
    override fun onBindWidget(context: Context, appWidgetManager: AppWidgetManager, page: Page, widgetInfo: WidgetInfo) {
        // Inflated with a null parent; this view is only captured to a bitmap and never shown
        // itself.
        val contentView = LayoutInflater.from(context).inflate(R.layout.view_widget_creativity_fan_22_1, null)
        // The safe call skips the base image if the layout has no ivFanBase; any code other than
        // Fan3 or Fan2 gets the fan1 base.
        contentView.findViewById<ImageView>(R.id.ivFanBase)?.let { imageView ->
            when(widgetInfo.code){
                WidgetType.Creativity_Fan3_22.code -> {
                    imageView.setImageResource(R.mipmap.img_widget_creativity_fan3_22_4)
                }
                WidgetType.Creativity_Fan2_22.code -> {
                    imageView.setImageResource(R.mipmap.img_widget_creativity_fan2_22_4)
                }
                else -> {
                    imageView.setImageResource(R.mipmap.img_widget_creativity_fan1_22_4)
                }
            }
        }
        
        // 配置
        val config = widgetInfo.parseConfig(CreativityConfig::class.java) ?: CreativityConfig.fromWidgetCode(widgetInfo.code)
        // Separate default config whose background resource is the fallback image for ivBg.
        val defaultConfig = CreativityConfig.fromWidgetCode(widgetInfo.code)
        
        // 设置插图
        val ivBg = contentView.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivBg)
        BackgroundColorHelper.applyBackgroundColor(
            context = context,
            imageView = ivBg,
            backgroundColor = config.backgroundColor
        ) {
            ivBg.setImageResource(defaultConfig.backgroundColor.resId)
        }
        
        // 应用透明度
        ImageAlphaHelper.setImageAlpha(ivBg, config.alpha)
        
        // 计算widget实际尺寸
        val widgetSize = LauncherUtils.instance.getWidgetSize(context, widgetInfo)
        // getWidgetSize returns width at index 0 and height at index 1.
        val widgetWidth = widgetSize[0]
        val widgetHeight = widgetSize[1]
        
        // 截帧背景图片，使用实际尺寸
        val screenshot = LauncherUtils.instance.captureView(
            view = contentView,  // 使用已经应用了背景的contentView
            width = widgetWidth,
            height = widgetHeight
        )
        
        // 生成业务内容
        val rv = if (widgetInfo.code == WidgetType.Creativity_Fan3_22.code) {
            createRemoteViews(context, R.layout.layout_widget_creativity_fan_22_2)
        } else {
            createRemoteViews(context, R.layout.layout_widget_creativity_fan_22_1)
        }
        rv.setImageViewBitmap(com.lorvidor.xgzmbz.R.id.bg, screenshot)
        // 设置扇子样式
        when (widgetInfo.code) {
            WidgetType.Creativity_Fan3_22.code -> {
                // 使用另一个风扇图片资源
                rv.setImageViewResource(R.id.ivFan, R.mipmap.img_widget_creativity_fan3_22_3)
                rv.setImageViewResource(R.id.ivFanLayer, R.mipmap.img_widget_creativity_fan3_22_2)
            }
            WidgetType.Creativity_Fan2_22.code -> {
                rv.setImageViewResource(R.id.ivFan, R.mipmap.img_widget_creativity_fan2_22_3)
                rv.setImageViewResource(R.id.ivFanLayer, R.mipmap.img_widget_creativity_fan2_22_2)
            }
            else -> {
                // 默认风扇
                rv.setImageViewResource(R.id.ivFan, R.mipmap.img_widget_creativity_fan1_22_3)
                rv.setImageViewResource(R.id.ivFanLayer, R.mipmap.img_widget_creativity_fan1_22_2)
            }
        }

        // 创造动画容器
        val animRv = createRemoteViews(context, R.layout.layout_widget_anim_container_22)
        // Clearing the container first means a repeated update does not leave earlier copies of
        // the content inside it.
        animRv.removeAllViews(R.id.flAnimationContainer)
        animRv.addView(R.id.flAnimationContainer, rv)
        // The click target is rootView inside the content views, not the container.
        rv.setOnClickPendingIntent(com.lorvidor.xgzmbz.R.id.rootView, createPendingIntent(context, widgetId))
        // The container is what is sent; the content reaches the widget only as its child.
        appWidgetManager.updateAppWidget(widgetId, animRv)
    }
}
