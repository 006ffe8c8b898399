/*
 * Centred popup, stretched to the screen width, that offers to turn on auto-renewal and shows the
 * free days that come with it. onCreate fills the day texts from payArg and then binds the two
 * buttons, and onShow sends an exposure tracking event. Closing only tracks and dismisses. Opening
 * tracks, passes a one-second debounce, calls callback.onOpen() and dismisses.
 */
package com.dalritro.pipi.wallpaper.base.pay.dialog

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.EventTracker
import unnamed.OpenCallback
import unnamed.PayArg
import unnamed.StringDecoder

/**
 * 开启自动续费对话框
 * 用于引导用户开启自动续费功能
 */
class OpenAutoRenewalDialog(
    var payArg: PayArg,
    var callback: OpenCallback
) : BaseCenterPopupView(payArg.context) {

    override fun getImplLayoutId() = R.layout.dialog_open_auto_renwal

    /**
     * This caps the popup width at the full screen width.
     */
    override fun getMaxWidth() = ScreenUtils.getScreenWidth()

    override fun onCreate() {
        super.onCreate()
        showPriceInfo()
        bindClicks()
    }

    // 显示赠送天数信息
    private fun showPriceInfo() {
        // 显示会员赠送天数
        val vipProduct = payArg.getVipProduct()
        // The VIP label is set only when there is a VIP product with at least one free day.
        // Otherwise tvVipInfo keeps its text from the layout.
        if (vipProduct != null && vipProduct.freeDay > 0) {
            val freeDay =
                vipProduct.freeDay.toString() + StringDecoder.decode("yJCc2J2j0qyc0JGu0KGq")
            findViewById<TextView>(R.id.tvVipInfo).text = freeDay
        }

        // 显示商品赠送天数
        val freeDay = payArg.getProduct().freeDay

        // Builds two coloured spans: a fixed lead-in, then the product's day count with its suffix
        // in a second colour.
        SpanUtils.with(findViewById<TextView>(R.id.tvInfo))
            .append(StringDecoder.decode("yLG42IaP0L650aeU"))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("DgJxBHcEAg==")))
            .append(freeDay.toString() + StringDecoder.decode("yJCc1I6s0Kms"))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("DnJzBnYEcQ==")))
            .create()

        // Unlike the VIP label, this is set even when freeDay is 0, giving "+0天". A freeDay of 7
        // gives "+7天".
        findViewById<TextView>(R.id.tvFreeNum).text = "+${freeDay}天"
    }

    private fun bindClicks() {
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            onCloseClick()
        }

        findViewById<TextView>(R.id.tvOpen).setOnClickListener {
            onOpenClick()
        }
    }

    // 关闭按钮点击事件
    private fun onCloseClick() {
        EventTracker.trackEvent(
            StringDecoder.decode("XVVM"),
            EventTracker.buildEvent(
                StringDecoder.decode("y6Ca1ImuBBYE"),
                StringDecoder.decode("y6if15+I0oKS04u70Lib04mB0566"),
                StringDecoder.decode("yLGG2aWb"),
                StringDecoder.decode("yraM1bWN")
            )
        )
        // Closing never invokes the callback, so the caller gets no signal on this path.
        dismiss()
    }

    // 开启按钮点击事件
    private fun onOpenClick() {
        EventTracker.trackEvent(
            StringDecoder.decode("XVVM"),
            EventTracker.buildEvent(
                StringDecoder.decode("y6Ca1ImuBBYE"),
                StringDecoder.decode("y6if15+I0oKS04u70Lib04mB0566"),
                StringDecoder.decode("yp++1b+F06yb0Jas"),
                StringDecoder.decode("yraM1bWN"),
                payArg.getProduct().showGoodsName ?: ""
            )
        )

        // The tracking event above is sent on every tap. A tap within 1000 ms of the last accepted
        // one returns here, so onOpen fires at most once per second.
        if (!DebouncingUtils.isValid(findViewById<TextView>(R.id.tvOpen), 1000)) return
        callback.onOpen()
        dismiss()
    }

    override fun onShow() {
        super.onShow()

        // 埋点上报
        EventTracker.trackEvent(
            StringDecoder.decode("XVVM"),
            EventTracker.buildEvent(
                StringDecoder.decode("y6Ca1ImuBBYE"),
                StringDecoder.decode("y6if15+I0oKS04u70Lib04mB0566"),
                eventType = StringDecoder.decode("y6+o1be/"),
                eventValue = payArg.getProduct().showGoodsName ?: ""
            )
        )
    }
}
