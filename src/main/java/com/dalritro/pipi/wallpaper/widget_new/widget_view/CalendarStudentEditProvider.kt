/*
 * Drives the editing preview for the student calendar widget. The user can edit only gender and
 * text color, and both are written into a lazily loaded config. The work of drawing the views is
 * handed to CalendarStudentViewLogic. The background is chosen again whenever gender changes, and
 * refreshPreview resets the text views, then sets the background and texts, and applies the text
 * color last.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.StudentCalendarConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.CalendarStudentViewLogic
import unnamed.BaseEditProvider
import unnamed.WidgetInfo

/**
 * Calendar_Student 的编辑 Provider。
 * 通过 refreshPreview(context) 刷新 previewView 中的内容。
 */
class CalendarStudentEditProvider(appWidgetPo: WidgetInfo) : BaseEditProvider(appWidgetPo) {
    /**
     * Only its textColor is read, as the fallback color passed to the view logic.
     */
    private var defaultConfig: StudentCalendarConfig = StudentCalendarConfig.create()
    private val config: StudentCalendarConfig by lazy {
        widgetInfo.parseConfig(StudentCalendarConfig::class.java)
            ?: StudentCalendarConfig.create()
    }
    private val viewLogic = CalendarStudentViewLogic()

    override fun serializeConfig(): String = GsonUtils.toJson(config)

    override fun updateStudentGender(i: Int) {
        super.updateStudentGender(i)
        config.gender = i
        val context = previewView.context
        // The background is chosen again from the whole config, so the new gender is used for the
        // day's background at once.
        viewLogic.setBackgroundForDay(context, previewView, config, widgetInfo)
    }

    override fun updateTextColor(bean: ColorBean) {
        config.textColor = bean
        viewLogic.updateTextColor(previewView, bean, defaultConfig.textColor)
    }

    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            EditConfig.StudentGender(config.gender),
            EditConfig.TextColor(config.textColor)
        )
    }

    override fun refreshPreview(context: Context) {
        // Resetting comes first so the texts and color set below work on a fresh view state.
        viewLogic.resetTextViews(previewView)
        viewLogic.setBackgroundForDay(context, previewView, config, widgetInfo)
        viewLogic.setTextsForDay(previewView, widgetInfo)
        // The color is applied after the texts are set, so the newly filled text views get it too.
        updateTextColor(config.textColor)
    }

    override fun getLayoutId(s: String): Int {
        // Any code other than Calender_Student_42 gets the 22-size preview layout.
        return if (widgetInfo.code == WidgetType.Calender_Student_42.code) {
            R.layout.layout_widget_student_calendar_42_preview
        } else {
            R.layout.layout_widget_student_calendar_22_preview
        }
    }

    override fun updateBackgroundColor(choose: BackgroundColorChoose) {
        // 背景色不可编辑，忽略
    }
}
