/*
 * Bottom sheet that shows a web page and asks the user to agree or close, then reports the choice
 * to the caller as an Int. onCreate binds the views once the layout is inflated. onShow reports a
 * stats event and a tracking event. Each button sends its own tracking event, then calls the
 * callback, then dismisses, so the caller gets the result before the sheet closes.
 */
package com.dalritro.pipi.wallpaper.base.pay.dialog

import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.SmartWebView
import unnamed.AppEnvironment
import unnamed.AppStateManager
import unnamed.EventTracker
import unnamed.PayArg
import unnamed.ResultCallback3
import unnamed.StatsReporter
import unnamed.StringDecoder

/**
 * 自动续费代理确认对话框
 */
class AutoRenewalProxyDialog(
    private val payArg: PayArg,
    private val callback: ResultCallback3<Int>
) : BottomPopupView(payArg.context) {

    override fun getImplLayoutId() = R.layout.dialog_auto_renewal_proxy

    override fun onCreate() {
        super.onCreate()
        bindClicks()
    }

    private fun bindClicks() {
        // The page address comes from AppStateManager.getFirstLaunchKey(). It is loaded as soon as
        // the view is created, before the sheet is shown.
        findViewById<SmartWebView<*>>(R.id.webView).loadUrl(AppStateManager.getFirstLaunchKey())

        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            onCloseClick()
        }

        findViewById<TextView>(R.id.btnAgree).setOnClickListener {
            onAgreeClick()
        }
    }

    // 关闭按钮点击事件
    private fun onCloseClick() {
        EventTracker.trackEvent(
            payArg.getEventHelper()?.eventName ?: "",
            EventTracker.buildEvent(
                payArg.getEventHelper()?.activityType ?: "",
                StringDecoder.decode("xbOf1bie0oOZ3JmN0L293puW0YiU05+n1K2o3bG9"),
                StringDecoder.decode("yLGG2aWb"),
                StringDecoder.decode("yraM1bWN"),
                payArg.getProduct().showGoodsName ?: ""
            )
        )
        // Closing reports 0 and agreeing reports 1, so the caller can tell the two outcomes apart
        // only by this value.
        callback.call(0)
        // Dismiss comes after the callback, so the caller handles the result while the sheet is
        // still attached.
        dismiss()
    }

    // 同意按钮点击事件
    private fun onAgreeClick() {
        EventTracker.trackEvent(
            payArg.getEventHelper()?.eventName ?: "",
            EventTracker.buildEvent(
                payArg.getEventHelper()?.activityType ?: "",
                StringDecoder.decode("xbOf1bie0oOZ3JmN0L293puW0YiU05+n1K2o3bG9"),
                StringDecoder.decode("yKS51ra50IGC05aT0ouf"),
                StringDecoder.decode("yraM1bWN"),
                payArg.getProduct().showGoodsName ?: ""
            )
        )
        callback.call(1)
        dismiss()
    }

    /**
     * XPopup calls this after each show, so showing the same instance again sends both events
     * again.
     */
    override fun onShow() {
        super.onShow()

        // 上报商品统计
        StatsReporter.logEvent(
            AppEnvironment.getAppId(),
            payArg.getProduct().showGoodsId ?: "",
            StringDecoder.decode("yIiM15ih0pma3IOQ"),
            StringDecoder.decode("yIWg15aM06S50aeV0L293puW")
        )

        // 埋点上报
        EventTracker.trackEvent(
            payArg.getEventHelper()?.eventName ?: "",
            EventTracker.buildEvent(
                payArg.getEventHelper()?.activityType ?: "",
                StringDecoder.decode("xbOf1bie0oOZ3JmN0L293puW0YiU05+n1K2o3bG9"),
                eventType = StringDecoder.decode("y6+o1be/"),
                eventValue = payArg.getProduct().showGoodsName ?: ""
            )
        )
    }
}
