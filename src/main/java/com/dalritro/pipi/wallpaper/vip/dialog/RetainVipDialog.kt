/*
 * Shows a centered popup that offers one VIP product with its price, original price and a
 * countdown, and sends a tracking event when shown and on each button tap. onCreate fills the
 * price views, wires the close and open buttons, animates the open button and starts a one-second
 * timer. onDismiss cancels that timer. The timer task updates startTimeLong and the timer view
 * inside postToMain.
 */
package com.dalritro.pipi.wallpaper.vip.dialog

import android.content.Context
import android.view.View

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.expand.postToMain
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import kotlinx.android.synthetic.main.dialog_retain_vip_layout.*

import java.util.Timer
import java.util.TimerTask

import unnamed.EventTracker
import unnamed.StringDecoder

class RetainVipDialog(
    context: Context,
    var vipProductBean: VipProductBean,
    var closeCallback: () -> Unit,
    var openCallback: (VipProductBean) -> Unit
) : BaseCenterPopupView(context) {

    var mContext: Context = context
    /**
     * Created on first access, normally from startTime in onCreate, and cancelled in onDismiss.
     */
    private val timer by lazy { Timer() }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_retain_vip_layout
    }


    override fun onCreate() {
        super.onCreate()
        //价格
        tvPrice.text = vipProductBean.showAmount

        //原价
        tvOriginPrice.text = StringDecoder.decode("yLqq1ImBP/qR") + vipProductBean.originAmount

        imgClose.setOnClickListener {
            EventTracker.track(
                StringDecoder.decode("XVVMb1xTQg=="), EventTracker.buildParams(
                    StringDecoder.decode("y6KF1qaZ0YOsBQME"),
                    StringDecoder.decode("y7iI16ev0ISN04ej"),
                    StringDecoder.decode("yLGG2aWb07S93b+a"),
                    StringDecoder.decode("yraM1bWN")
                )
            )
            // The close callback runs before the dialog dismisses.
            closeCallback.invoke()
            dismiss()
        }

        imgOpen.setOnClickListener {
            EventTracker.track(
                StringDecoder.decode("XVVMb1xTQg=="), EventTracker.buildParams(
                    StringDecoder.decode("y6KF1qaZ0YOsBQME"),
                    StringDecoder.decode("y7iI16ev0ISN04ej"),
                    StringDecoder.decode("yp++1b+F0IS03a2u"),
                    StringDecoder.decode("yraM1bWN")
                )
            )
            // Here the dialog dismisses first, then the product is handed to openCallback.
            dismiss()
            openCallback.invoke(vipProductBean)
        }
        imgOpen.startBoom()
        startTime()
    }

    // 剩余倒计时（毫秒）
    var startTimeLong = 1800000L


    /**
     * Dialog创建时触发，每秒刷新一次倒计时
     */
    private fun startTime() {
        // Runs at once and then every 1000 ms. Starting from 1800000 ms, the first tick shows
        // 1800000. Each tick then takes off 1000, so after 1800 ticks the value is 0 and the view
        // is hidden on every later tick.
        timer.schedule(object : TimerTask() {
            override fun run() {
                postToMain {
                    if (startTimeLong > 0) {
                        ttvTimer.setTime(startTimeLong)
                        startTimeLong -= 1000
                    } else {
                        ttvTimer.visibility = View.GONE
                    }
                }
            }
        }, 0, 1000)

    }


    override fun onShow() {
        super.onShow()
        EventTracker.track(
            StringDecoder.decode("XVVMb1xTQg=="), EventTracker.buildParams(
                StringDecoder.decode("y6KF1qaZ0YOsBQME"),
                StringDecoder.decode("y7iI16ev0ISN04ej"),
                action = StringDecoder.decode("y6+o1be/")
            )
        )
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops the countdown task from running further ticks once the dialog is gone.
        timer.cancel()
    }
}
