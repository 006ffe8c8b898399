package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import unnamed.AppStateManager
import unnamed.DebugLogger
import unnamed.EventTracker
import unnamed.OneArgFunction
import unnamed.StringDecoder
import unnamed.UnitValue

/**
 * 支付确认弹窗
 */
class MakeSureAgree4PayDialog(context: Context, var callback: OneArgFunction<Int, UnitValue>) : BaseCenterPopupView(context) {
    private val countdownRunnable: Runnable
    // 剩余时间（秒）
    private var remainingSeconds: Int

    init {
        val adConfig = AdManager.getAdConfig()
        remainingSeconds = adConfig?.alipayRemainTime ?: 3
        countdownRunnable = Runnable { onCountdownTick(this) }
    }

    companion object {
        private fun onCountdownTick(dialog: MakeSureAgree4PayDialog) {
            dialog.remainingSeconds--
            dialog.updateCountdown()
        }

        private fun onAgreeClick(dialog: MakeSureAgree4PayDialog, v: View?) {
            // 同意按钮
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.createEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            )
            dialog.dismiss()
            dialog.callback.invoke(1)
        }

        private fun onVipClick(dialog: MakeSureAgree4PayDialog, v: View?) {
            val type = StringDecoder.decode("")
            val appMode = AppStateManager.buildAppModeLabel()
            DebugLogger.log(
                dialog.context,
                StringDecoder.decode("") +
                        appMode + 
                        StringDecoder.decode("") +
                        type + 
                        StringDecoder.decode("")
            )
        }

        private fun onAutoClick(dialog: MakeSureAgree4PayDialog, v: View?) {
            val type = StringDecoder.decode("")
            val firstLaunch = AppStateManager.firstLaunchKey
            DebugLogger.log(
                dialog.context,
                StringDecoder.decode("") + 
                        firstLaunch + 
                        StringDecoder.decode("") + 
                        type + 
                        StringDecoder.decode("")
            )
        }

        private fun onCancelClick(dialog: MakeSureAgree4PayDialog, v: View?) {
            // 取消按钮
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.createEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            )
            dialog.dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_make_sure_agree_for_pay_dialog
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }

    override fun onCreate() {
        super.onCreate()
        startCountdown()
        bindClickListeners()
    }

    private fun startCountdown() {
        updateCountdown()
    }

    private fun updateCountdown() {
        if (remainingSeconds > 0) {
            findViewById<TextView>(R.id.tvAgree).text = StringDecoder.decode("") + remainingSeconds + StringDecoder.decode("")
            findViewById<TextView>(R.id.tvAgree).postDelayed(countdownRunnable, 1000)
            findViewById<TextView>(R.id.tvAgree).isEnabled = false
        } else {
            findViewById<TextView>(R.id.tvAgree).text = StringDecoder.decode("")
            findViewById<TextView>(R.id.tvAgree).isEnabled = true
        }
    }

    private fun bindClickListeners() {
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { v -> onCancelClick(this, v) }

        findViewById<TextView>(R.id.tvAgree).setOnClickListener { v -> onAgreeClick(this, v) }

        findViewById<TextView>(R.id.tvAgreeVip).setOnClickListener { v -> onVipClick(this, v) }

        findViewById<TextView>(R.id.tvAgreeAuto).setOnClickListener { v -> onAutoClick(this, v) }
    }

    override fun onDismiss() {
        super.onDismiss()
        findViewById<TextView>(R.id.tvAgree).removeCallbacks(countdownRunnable)
    }

    // 曝光处理
    override fun onShow() {
        super.onShow()
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.createEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                null,
                StringDecoder.decode("")
            )
        )
    }
}
