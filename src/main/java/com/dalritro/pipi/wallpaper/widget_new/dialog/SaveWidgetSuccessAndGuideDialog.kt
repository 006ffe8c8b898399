package com.dalritro.pipi.wallpaper.widget_new.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.widget_new.act.MyAppWidgetAct
import kotlinx.android.synthetic.main.dialog_save_widget_success_and_guide.view.*
import unnamed.DialogHelper
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.WidgetEvent

/**
 * Description : 挂件保存成功引导提示
 */
@SuppressLint("ViewConstructor")
class SaveWidgetSuccessAndGuideDialog(
    context: Context,
    private val info: WidgetEvent
) : BaseCenterPopupView(context) {

    companion object ShownState {
        private var shown = false
        fun isShown() = shown
        fun setShown(value: Boolean) {
            shown = value
        }
    }

    override fun onCreate() {
        super.onCreate()

        // tvMessage局部字符高亮
        SpanUtils.with(tvMessage)
            .append(StringDecoder.decode(""))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
            .append(StringDecoder.decode(""))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
            .create()

        tvClose.setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.buildEvent(
                    currentPage = StringDecoder.decode(""),
                    module = StringDecoder.decode(""),
                    subModule = StringDecoder.decode(""),
                    block =  StringDecoder.decode(""),
                    widgetId = info.source,
                    widgetCode = info.widgetCode
                )
            )
            dismiss()
        }
        tvMessage.setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.buildEvent(
                    currentPage = StringDecoder.decode(""),
                    module = StringDecoder.decode(""),
                    subModule = StringDecoder.decode(""),
                    block =  StringDecoder.decode(""),
                    widgetId = info.source,
                    widgetCode = info.widgetCode
                )
            )
            DialogHelper.newWidgetCourse(context)
        }
        tvCheck.setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.buildEvent(
                    currentPage = StringDecoder.decode(""),
                    module = StringDecoder.decode(""),
                    subModule = StringDecoder.decode(""),
                    block =  StringDecoder.decode(""),
                    widgetId = info.source,
                    widgetCode = info.widgetCode
                )
            )
            MyAppWidgetAct.start(context)
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        shown = true
    }

    override fun onDismiss() {
        super.onDismiss()
        shown = false
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(48F)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_save_widget_success_and_guide
}
