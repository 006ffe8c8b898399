package com.dalritro.pipi.wallpaper.main.give.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.detail.elment.BoomConstraintLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventTracker
import unnamed.MessageEvent
import unnamed.OneArgFunction
import unnamed.PageNavigator
import unnamed.StringDecoder
import unnamed.UnitValue

/**
 * 试用 VIP 弹窗
 *
 * 点击按钮跳转开通页；收到 [MessageEvent] 后以 [closeState] = 1 关闭，
 * 关闭时把 [closeState] 回调给 [closeCall]。
 */
class OnTrialVipDialog(
    var mContext: Context,
    var closeCall: OneArgFunction<Int, UnitValue>
) : BaseCenterPopupView(mContext) {

    /** 关闭结果：收到 [MessageEvent] 后为 1，否则为 0 */
    var closeState: Int = 0

    override fun getImplLayoutId(): Int = R.layout.dialog_on_trial_vip

    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth()

    override fun onShow() {
        super.onShow()
        EventTracker.trackEvent(
            eventId = StringDecoder.decode(""),
            params = EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                eventValue = StringDecoder.decode(""),
            )
        )
    }

    override fun onCreate() {
        super.onCreate()
        (findCachedView(R.id.clOnTrialVip) as BoomConstraintLayout).startBoom()

        // 文案为空时使用默认文案
        val s = PayManager.payChannel
        (findCachedView(R.id.tvOnTrialVip) as TextView).text =
            if (TextUtils.isEmpty(s)) StringDecoder.decode("") else s

        (findCachedView(R.id.imgClose) as ImageView).setOnClickListener { onCloseClicked(it) }
        (findCachedView(R.id.clOnTrialVip) as BoomConstraintLayout).setOnClickListener { onTrialClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        EventTracker.trackEvent(
            eventId = StringDecoder.decode(""),
            params = EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                eventType = StringDecoder.decode(""),
                eventValue = StringDecoder.decode(""),
            )
        )
        dismiss()
    }

    private fun onTrialClicked(view: View) {
        EventTracker.trackEvent(
            eventId = StringDecoder.decode(""),
            params = EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                eventType = StringDecoder.decode(""),
                eventValue = StringDecoder.decode(""),
            )
        )
        PageNavigator.navigateVip(
            mContext,
            EventHelper().apply { fromPage = StringDecoder.decode("") }
        )
    }

    override fun onDismiss() {
        super.onDismiss()
        EventBus.getDefault().unregister(this)
        closeCall.invoke(closeState)
    }

    /** 订阅粘性事件：收到后标记关闭结果并关闭弹窗 */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: MessageEvent) {
        closeState = 1
        dismiss()
    }

    override fun onShown() {
        super.onShown()
        EventBus.getDefault().register(this)
    }

    /** 缓存的 View 实例，避免重复 findViewById 扫描 */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    fun findCachedView(resId: Int): View? {
        return viewCache.getOrPut(resId) { findViewById(resId) ?: return null }
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
