package com.dalritro.pipi.wallpaper.mine

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import kotlinx.android.synthetic.main.activity_about.*
import unnamed.AppEnvironment
import unnamed.AppStateManager
import unnamed.DebugLogger
import unnamed.DiagnosticMailer
import unnamed.StringDecoder

class AboutAct : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_about

    override fun onInitView() {
        super.onInitView()
        tvTitle.text = StringDecoder.decode("")
        val appVersionName=StringDecoder.decode("") + AppUtils.getAppVersionName()
        tvAboutVersion.text = appVersionName
        tvAboutName.text = getString(R.string.app_name)
    }
    override fun setupBackButton() {
        super.setupBackButton()
        rlAboutDisclaimer.setOnClickListener { disclaimerClick(it) }
        rlAboutUserAgreement.setOnClickListener { onUserAgreementClick(it) }
        rlAboutPolicy.setOnClickListener { onPolicyClick(it) }
        imgAboutLogo.setOnClickListener { logoClick(it) }
    }

    var clickCount=0

    private fun disclaimerClick(view: View?) {
        val extraValue = StringDecoder.decode("")
        val appModeTitle = AppStateManager.buildAppModeTitle()
        val info = StringDecoder.decode("") + appModeTitle +
                StringDecoder.decode("") + extraValue + StringDecoder.decode("")

        DebugLogger.log(this, info)

    }


    private fun onUserAgreementClick(v: View?) {
        DiagnosticMailer.sendPhoneInfo(this)
    }
    private fun onPolicyClick(v: View?) {
        DiagnosticMailer.sendAccountInfo(this)
    }


    private fun logoClick(v: View?) {
        if (!AppEnvironment.isDebuggable()) return
        if (tvDevicesId.visibility == View.VISIBLE) return
        handler.removeCallbacksAndMessages(null)
        clickCount++
        handler.sendEmptyMessageDelayed(4096, 500)
    }
    var handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            clickCount = 0
        }
    }

}
