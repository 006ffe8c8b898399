/*
 * Shows a centered guide popup with four step labels, where step one is plain text and steps two
 * to four mix colored and black spans built with SpanUtils. Two buttons send the same tracking
 * event, which differs only in its module id and carries the constructor's recordSource and
 * widgetCode. The close button then dismisses the popup, while the check button opens a course
 * dialog and then dismisses.
 */
package com.dalritro.pipi.wallpaper.widget_new.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.DialogHelper
import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * The class offers only this three-argument constructor, not the standard View constructors, so
 * the lint check for inflatable views is suppressed.
 */
@SuppressLint("ViewConstructor")
class SuperWidgetGuideDialog(
    context: Context,
    private val recordSource: String,
    private val widgetCode: String
) : BaseCenterPopupView(context) {

    /**
     * This leaves 48dp of horizontal margin in total: on a 1080px-wide screen at density 3,
     * dp2px(48f) is 144, so the width cap is 936px.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(48f)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_super_widget_guide

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvStep1).text =
            StringDecoder.decode("xKGK1r6/07Ci3K2x0L++0Lm/0rmi0aW41Je50amW")

        // Each setForegroundColor applies to the text appended just before it, and create() writes
        // the combined styled text back into the TextView.
        SpanUtils.with(findViewById<TextView>(R.id.tvStep2))
            .append(StringDecoder.decode("xLS81rmf"))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("DgIDBgQAAw==")))
            .append(StringDecoder.decode("z7Sp1oWN0LKU0Z270ou20o6O1rSw"))
            .setForegroundColor(Color.BLACK)
            .create()

        SpanUtils.with(findViewById<TextView>(R.id.tvStep3))
            .append(StringDecoder.decode("xLS81rmf"))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("DgIDBgQAAw==")))
            .append("“${context.getString(R.string.app_name)}”")
            .setForegroundColor(Color.BLACK)
            .create()

        SpanUtils.with(findViewById<TextView>(R.id.tvStep4))
            .append(StringDecoder.decode("xLS81rmf07Ci3biL07y70L6u0b6F"))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("DgIDBgQAAw==")))
            .append(StringDecoder.decode("z7Sp2ISz0oKT05aw0YuE1LWl"))
            .setForegroundColor(Color.BLACK)
            .append(StringDecoder.decode("y4OO1biW0LCE0oy43K2Q0o2V"))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("DgIDBgQAAw==")))
            .create()

        findViewById<TextView>(R.id.tvClose).setOnClickListener {
            // The event and page fields match the check button's call, so only moduleId tells the
            // two taps apart.
            EventTracker.trackEvent(
                eventId = StringDecoder.decode("XkFFVUBpQlFQU0hARg=="),
                params = EventTracker.buildParams(
                    pageId = StringDecoder.decode("xYKw14iR0oOw0JaC"),
                    pageEcpm = StringDecoder.decode("y7yk16iy0oOw0JaC"),
                    pageCode = StringDecoder.decode("y4OO1biW3Y6x05eT0ou20o6O0YiU05+n"),
                    moduleId = StringDecoder.decode("yLGG2aWb"),
                    recordSource = recordSource,
                    widgetCode = widgetCode
                )
            )
            dismiss()
        }

        findViewById<TextView>(R.id.tvCheck).setOnClickListener {
            EventTracker.trackEvent(
                eventId = StringDecoder.decode("XkFFVUBpQlFQU0hARg=="),
                params = EventTracker.buildParams(
                    pageId = StringDecoder.decode("xYKw14iR0oOw0JaC"),
                    pageEcpm = StringDecoder.decode("y7yk16iy0oOw0JaC"),
                    pageCode = StringDecoder.decode("y4OO1biW3Y6x05eT0ou20o6O0YiU05+n"),
                    moduleId = StringDecoder.decode("y6uQ16693ZeS05ay06Wr0Z2z"),
                    recordSource = recordSource,
                    widgetCode = widgetCode
                )
            )
            // second argument left at its default
            DialogHelper.newSuperWidgetCourse(context)
            // The popup is dismissed only after the course dialog is requested with the popup's
            // own context.
            dismiss()
        }
    }
}
