/*
 * Bottom popup for choosing a gender. On creation it resets a stored boolean flag, logs a show
 * event and highlights the image for the incoming gender. Tapping either image sets selectedGender
 * and at once sends it through AnalyticsReporter.reportGender, with itself as the callback.
 * onSuccess and onFailure report to listener and dismiss. selectedGender is the state shared by
 * the handlers: onDismiss reads it to choose a toast, 1 or 2 after a tap, 3 after a failed
 * request, and 0 when the popup closed without a choice.
 */
package com.dalritro.pipi.wallpaper.mine.userinfo

import android.content.Context
import android.widget.ImageView
import android.widget.Toast

import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView

import org.json.JSONObject

import unnamed.AdCallbacks
import unnamed.AnalyticsReporter
import unnamed.AppStateManager
import unnamed.EventTracker
import unnamed.GenderCallback
import unnamed.StringDecoder

class GenderDialog(
    context: Context,
    var gender: Int = 0,
    val listener: GenderCallback? = null
) : BaseBottomPopupView(context), AdCallbacks.AdRequestCallback {
    private var selectedGender = 0
    var mContext = context

    override fun onCreate() {
        super.onCreate()
        // Written first in onCreate, so the flag is false each time this popup is created.
        SPUtils.getInstance().put(StringDecoder.decode("alFbVFdEcVFVWEJTZlhdQQ=="), false)
        // 初始化性别选择
        EventTracker.track(
            StringDecoder.decode("WlVZXEJXRV1G"),
            EventTracker.buildParams(
                StringDecoder.decode("yJe014iOBBYE"),
                StringDecoder.decode("y7SS1bqd3Li90qad0IyL0Z+v"),
                action = StringDecoder.decode("y6+o1be/")
            )
        )
        // Only the image is highlighted here. selectedGender stays 0, so if gender is 2 and the
        // user just closes, onDismiss still takes the else branch.
        when (gender) {
            //男
            1 -> findViewById<ImageView>(R.id.boysImge).setImageResource(R.mipmap.bg_boy_checked)
            // 女
            2 -> findViewById<ImageView>(R.id.girlImge).setImageResource(R.mipmap.bg_girl_checked)
            // 不填写
            else -> {}
        }
        // 性别选择监听
        findViewById<ImageView>(R.id.boysImge).setOnClickListener {
            // 男
            EventTracker.track(
                StringDecoder.decode("WlVZXEJXRV1G"),
                EventTracker.buildParams(
                    StringDecoder.decode("yJe014iOBBYE"),
                    StringDecoder.decode("y7SS1bqd3Li90qad0IyL0Z+v"),
                    StringDecoder.decode("yqCC16ap"),
                    StringDecoder.decode("yraM1bWN")
                )
            )
            findViewById<ImageView>(R.id.boysImge).setImageResource(R.mipmap.bg_boy_checked)
            // Both images are reset on each tap so only one looks checked. For example, tapping
            // boy after girl swaps which one is highlighted.
            findViewById<ImageView>(R.id.girlImge).setImageResource(R.mipmap.bg_girl_unselected)
            selectedGender = 1
            // There is no confirm step: the tap itself submits. A second tap before the reply
            // arrives sends another request with the new value.
            submitGender()
        }

        findViewById<ImageView>(R.id.girlImge).setOnClickListener {
            // 女
            EventTracker.track(
                StringDecoder.decode("WlVZXEJXRV1G"),
                EventTracker.buildParams(
                    StringDecoder.decode("yJe014iOBBYE"),
                    StringDecoder.decode("y7SS1bqd3Li90qad0IyL0Z+v"),
                    StringDecoder.decode("yJGG16ap"),
                    StringDecoder.decode("yraM1bWN")
                )
            )
            findViewById<ImageView>(R.id.girlImge).setImageResource(R.mipmap.bg_girl_checked)
            findViewById<ImageView>(R.id.boysImge).setImageResource(R.mipmap.bg_boy_unselected)
            selectedGender = 2
            submitGender()
        }

        findViewById<ImageView>(R.id.close).setOnClickListener {
            // 取消
            Toast.makeText(
                context,
                StringDecoder.decode("y7ad1q6c3Li90qad07CV072T"),
                Toast.LENGTH_SHORT
            ).show()
            // selectedGender is left as it was, so onDismiss shows the else toast unless an
            // earlier tap set 1 or 2.
            listener?.onResult(null)
            dismiss()
        }
    }

    fun submitGender() {
        val json = JSONObject().apply {
            put(StringDecoder.decode("XlFN"), selectedGender)
        }
        AnalyticsReporter().reportGender(json, this)
    }

    override fun onFailure(json: JSONObject?) {
        // 3 marks the failure, so onDismiss shows the failure toast rather than a selection toast
        // when the popup is dismissed.
        selectedGender = 3
        listener?.onResult(null)
        this.dismiss()
    }

    override fun onSuccess(json: JSONObject?) {
        AppStateManager.resetState()
        // Any value other than 1 reports the second string. Since onSuccess follows a tap,
        // selectedGender is 1 or 2 here.
        if (selectedGender == 1) listener?.onResult(StringDecoder.decode("yqCC16ap0rG80rGY"))
        else listener?.onResult(StringDecoder.decode("yJGG16ap0rG80rGY"))
        this.dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Logged on each dismissal, whether the popup closed through the close button, success or
        // failure.
        EventTracker.track(
            StringDecoder.decode("WlVZXEJXRV1G"),
            EventTracker.buildParams(
                StringDecoder.decode("yJe014iOBBYE"),
                StringDecoder.decode("y7SS1bqd3Li90qad0IyL0Z+v"),
                StringDecoder.decode("yLGG2aWb"),
                StringDecoder.decode("yraM1bWN")
            )
        )
        // Branches on the value left by the handlers: 1 and 2 from the taps, 3 from onFailure, and
        // anything else, in practice 0, when nothing was chosen.
        when (selectedGender) {
            1 -> Toast.makeText(
                context,
                StringDecoder.decode("yIOH1IqM0YWU0aWz072Q072I06Ca06Gv1b+93qiY"),
                Toast.LENGTH_SHORT
            ).show()

            2 -> Toast.makeText(
                context,
                StringDecoder.decode("yIOH1IqM0YWU0aWz072Q072I0ZGe06Gv1b+93qiY"),
                Toast.LENGTH_SHORT
            ).show()

            3 -> Toast.makeText(
                context,
                StringDecoder.decode("yomk14mq0IS20ZWMD9iciNKFmtGJhd2Elw=="),
                Toast.LENGTH_SHORT
            ).show()

            else -> Toast.makeText(
                context,
                StringDecoder.decode("y7ad1q6c3Li90qad07CV072T"),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_gender
}
