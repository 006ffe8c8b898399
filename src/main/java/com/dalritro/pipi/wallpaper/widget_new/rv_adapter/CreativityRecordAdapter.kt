/*
 * Renders a record-player style widget: it draws the static background and base into a bitmap from
 * an inflated layout, then builds RemoteViews with that bitmap plus separate record, base and mask
 * images. The saved CreativityConfig supplies the background colour and alpha, and the defaults
 * for the widget code are used when nothing is saved. The finished content is nested inside an
 * animation container layout, and that container is what is sent to the AppWidgetManager.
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

/**
 * creativity_record_2_2 组件适配器
 */
internal class CreativityRecordAdapter(
    widgetId: Int,
    widgetData: WidgetInfo
) : BaseWidgetController(widgetId, widgetData, false) {

    override fun onBindWidget(context: Context, manager: AppWidgetManager, page: Page, widgetData: WidgetInfo) {
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent because this view is only rendered to a bitmap and never
        // attached to a window.
        val view = inflater.inflate(R.layout.view_widget_creativity_record_22_1, null)

        // 底盘背景图（静止）
        val ivFanBase = view.findViewById<ImageView>(R.id.ivFanBase)
        ivFanBase?.setImageResource(R.mipmap.img_widget_creativity_record1_22_4)

        // 优先读取保存的 CreativityConfig，否则使用默认
        var config = widgetData.parseConfig(CreativityConfig::class.java)
            ?: CreativityConfig.fromWidgetCode(widgetData.code)
        // A second default config is always built, even when a saved one exists, so that the
        // fallback background resource is available.
        val defaultConfig = CreativityConfig.fromWidgetCode(widgetData.code)

        // 背景色设置
        val bgImage = view.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivBg)
        // The trailing lambda is the fallback path, which puts the default config's background
        // resource on the image; BackgroundColorHelper decides when it runs.
        BackgroundColorHelper.applyBackgroundColor(
            context, bgImage, config.backgroundColor
        ) {
            bgImage.setImageResource(defaultConfig.backgroundColor.resId)
        }
        // 背景透明度
        ImageAlphaHelper.setImageAlpha(bgImage, config.alpha)

        // 获取宽高
        // Returns at least two entries: width at index 0 and height at index 1, used to size the
        // bitmap.
        var sizeArray = LauncherUtils.getWidgetSize(context, widgetData)

        // 生成预览位图
        var bitmap = LauncherUtils.viewToBitmap(view, sizeArray[0], sizeArray[1])
        // 构建 RemoteViews
        val resultViews = createRemoteViews(
            context,
            R.layout.layout_widget_creativity_record_22_1
        )
        // The bitmap holds only the static layers; the record and its base are set as separate
        // image views on the RemoteViews.
        resultViews.setImageViewBitmap(com.lorvidor.xgzmbz.R.id.bg, bitmap)
        // 底盘
        resultViews.setImageViewResource(R.id.ivRecordBase, R.mipmap.img_widget_creativity_record1_22_2)
        // 留声机
        resultViews.setImageViewResource(R.id.ivRecord, R.mipmap.img_widget_creativity_record1_22_3)
        // 底盘遮罩层
        resultViews.setImageViewResource(R.id.ivRecordLayer, R.mipmap.img_widget_creativity_record1_22_4)

        // Tapping anywhere on rootView fires the intent created by the base controller for this
        // widget id.
        resultViews.setOnClickPendingIntent(
            com.lorvidor.xgzmbz.R.id.rootView,
            createPendingIntent(context, this.widgetId)
        )

        // 动画容器
        val rvAnimation = createRemoteViews(
            context,
            R.layout.layout_widget_anim_container_22
        )
        // The container is cleared before resultViews is added, so it holds only the current
        // content.
        rvAnimation.removeAllViews(R.id.flAnimationContainer)
        rvAnimation.addView(R.id.flAnimationContainer, resultViews)

        // The wrapper rvAnimation is pushed to the host, not resultViews, so the content sits
        // inside flAnimationContainer.
        manager.updateAppWidget(widgetId, rvAnimation)
    }
}
