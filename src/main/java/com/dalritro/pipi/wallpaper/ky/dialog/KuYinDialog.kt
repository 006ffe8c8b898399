package com.dalritro.pipi.wallpaper.ky.dialog

import android.app.Activity
import com.blankj.utilcode.util.GsonUtils
import com.pipi.wallpaper.base.DeviceInformation
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.expand.postToMain
import com.dalritro.pipi.wallpaper.ky.KuYinJsInject
import com.dalritro.pipi.wallpaper.ky.ResultBean
import kotlinx.android.synthetic.main.dialog_ku_yin.view.*
import unnamed.AppEnvironment
import unnamed.EventTracker
import unnamed.KuYinCallback
import unnamed.KuYinListener
import unnamed.PageStatistics
import unnamed.StringDecoder

class KuYinDialog(var activity: Activity, var kuYinCallback: KuYinCallback) : BaseFullScreenPopupView(activity) {



    private val urlLazy by lazy {
        if (AppEnvironment.isDebug()) {
            StringDecoder.decode("") + customUUID
        } else {
            StringDecoder.decode("") + customUUID
        }
    }

    val url: String
        get() = urlLazy

    private val customUUID: String
        get() = "${AppEnvironment.getAppId()}_${DeviceInformation.getDeviceId()}"

    private fun handleResult(json: String) {
        dismiss()
        val resultBean = GsonUtils.fromJson(json, ResultBean::class.java)
        when (resultBean.result) {
            StringDecoder.decode("") -> {
                kuYinCallback.success()
            }

            StringDecoder.decode("") -> {
                kuYinCallback.fail()
            }

            StringDecoder.decode("") -> {
                kuYinCallback.cancel()
            }

            else -> {
                kuYinCallback.fail()
            }
        }
    }

    private fun closeDialog() {
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        Tag.infoTag(StringDecoder.decode("") + url)
        kyWb.loadUrl(url)
        kyWb.addJsInterface<Any>(KuYinJsInject().apply {
            listener = object : KuYinListener {
                override fun close() {
                    postToMain {
                        closeDialog()
                    }
                }

                override fun onSubscribeResult(data: String) {
                    Tag.infoTag(StringDecoder.decode("") + data)
                    postToMain {
                        handleResult(data)
                    }
                }
            }
        }, StringDecoder.decode(""))

        initView()
    }

    override fun onShow() {
        super.onShow()
        PageStatistics.reportShow()
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.buildParams(StringDecoder.decode(""), StringDecoder.decode(""), actionType = StringDecoder.decode(""))
        )
    }

    override fun onDismiss() {
        super.onDismiss()
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.buildParams(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        )
    }

    private fun initView() {}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ku_yin
    }

}
