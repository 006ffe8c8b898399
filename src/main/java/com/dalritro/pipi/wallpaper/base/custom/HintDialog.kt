/*
 * Shows a centered hint popup whose message has three appended parts, with the middle part chosen
 * by textType and drawn in its own color. The close icon and the left button only dismiss. The
 * right button passes 1 to callBack and then dismisses. Both width overrides return the screen
 * width minus 64dp.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.graphics.Color
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import kotlinx.android.synthetic.main.dialog_layout_hint.view.*
import unnamed.ResultCallback3
import unnamed.StringDecoder

/**
 * textType defaults to 0; any value other than 0, 1 or 2 uses the fallback text.
 */
class HintDialog(
    context: Context,
    var textType: Int = 0,
    var callBack: ResultCallback3<Int>? = null
) : BaseCenterPopupView(context) {
    var mContext = context
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_layout_hint
    }

    override fun onCreate() {
        super.onCreate()

        // The text is built in a posted runnable, so it is set on tvContext after onCreate
        // returns; create() writes the finished spans into that view.
        tvContext.post {
            SpanUtils.with(tvContext)
                .append(StringDecoder.decode("y6ya1aKQ0pma3IOQ0LWB36KV"))
                .append(
                    when (textType) {
                        // For example, textType 1 selects the second branch; a value such as 5
                        // falls through to else.
                        0 -> StringDecoder.decode("yLGw16aD0LKc07mP")
                        1 -> StringDecoder.decode("yIqb1I2X0qKa3K+Q")
                        2 -> StringDecoder.decode("fGXSqpzet5w=")
                        else -> StringDecoder.decode("yq+N1beF")
                    }
                )
                .setForegroundColor(Color.parseColor(StringDecoder.decode("DgEDCAVwcw==")))
                .append(StringDecoder.decode("yL6q2LGL2oSr"))
                .create()
        }

        imgClose.setOnClickListener { dismiss() }

        tvLeft.setOnClickListener { dismiss() }

        // A null callBack still dismisses; the value passed is always 1.
        tvRight.setOnClickListener {
            callBack?.call(1)

            dismiss()
        }
    }

    /**
     * On a 1080px-wide screen at density 3, dp2px(64) is 192, so both widths come to 888px.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64F)
    }

    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64F)
    }
}
