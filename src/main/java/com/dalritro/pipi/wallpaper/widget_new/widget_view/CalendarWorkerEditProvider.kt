/*
 * Drives the editing preview for the worker calendar widget, where text color is the only setting
 * that can be edited. The config is parsed lazily from the widget info, or made with createDefault
 * when parsing gives nothing. refreshPreview collects the text views through
 * CalendarWorkerViewLogic, binds either a today layout or a week view depending on the widget
 * code, and then applies the stored text color.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.WorkerCalendarConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.CalendarWorkerViewLogic
import unnamed.BaseEditProvider
import unnamed.WidgetInfo

/**
 * Calendar_Worker 的编辑 Provider。
 * 通过 refreshPreview(context) 刷新 previewView 中的内容。
 */
class CalendarWorkerEditProvider(appWidgetPo: WidgetInfo) : BaseEditProvider(appWidgetPo) {
    /**
     * Only its textColor is used, as the fallback that updateTextColor passes to the view logic.
     */
    private var defaultConfig: WorkerCalendarConfig = WorkerCalendarConfig.createDefault()
    private val config: WorkerCalendarConfig by lazy {
        widgetInfo.parseConfig(WorkerCalendarConfig::class.java)
            ?: WorkerCalendarConfig.createDefault()
    }
    private val viewLogic = CalendarWorkerViewLogic()

    override fun serializeConfig(): String = GsonUtils.toJson(config)

    override fun updateTextColor(bean: ColorBean) {
        config.textColor = bean
        // The view logic also gets widgetInfo, so the way the color is applied can depend on the
        // widget code.
        viewLogic.updateTextColor(previewView, widgetInfo, config.textColor, defaultConfig.textColor)
    }

    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            EditConfig.TextColor(config.textColor)
        )
    }

    override fun refreshPreview(context: Context) {
        // Text views are gathered before binding and coloring, so the updateTextColor call at the
        // end can reach them.
        viewLogic.collectTextViews(previewView)
        // Any other code skips content binding, but the text color is still applied.
        when (widgetInfo.code) {
            WidgetType.Calendar_Worker_22.code -> viewLogic.applyTodayLayout(context, previewView)
            WidgetType.Calendar_Worker_42.code -> viewLogic.bindWeekView(context, previewView)
        }
        updateTextColor(config.textColor)
    }

    override fun getLayoutId(s: String): Int {
        return when (widgetInfo.code) {
            // Only Calendar_Worker_42 uses the 42 view, and every other code, including
            // Calendar_Worker_22, gets the 22 preview layout.
            WidgetType.Calendar_Worker_42.code -> R.layout.view_widget_worker_calendar_42
            else -> R.layout.layout_widget_worker_calendar_22_preview
        }
    }

    override fun updateBackgroundColor(choose: BackgroundColorChoose) {
        // 背景色不可编辑，忽略
    }
}
