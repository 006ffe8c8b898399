/*
 * Shows a centered popup after a failed payment, with a retain button and a close button, and
 * reports the show and both clicks to EventTracker. The init block settles eventName and
 * activityType first, so every later tracking call uses them. onCreate wires each button to report
 * its click, pass a result code to callBack and then dismiss. The retain button sends 1 and the
 * close button sends 0, so the caller can tell the two apart. onShow reports the exposure with
 * product name, exec id and pay mode.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import unnamed.EventTracker
import unnamed.ResultCallback3
import unnamed.StringDecoder

/**
 * 支付失败弹窗
 */
class PayFailedDialog(
    context: Context,
    var callBack: ResultCallback3<Int>,
    var vipProductBean: VipProductBean?,
    var eventHelper: EventHelper?
) :
    BaseCenterPopupView(context) {


    // 事件名称
    var eventName = StringDecoder.decode("XVVM")
    // 事件类型
    var activityType = StringDecoder.decode("y6Ca1ImuBBYE")

    init {
        // A null eventHelper or a null eventName collapses to "" here, so isEmpty is true and the
        // decoded default is kept; only a non-empty string replaces it.
        if(!TextUtils.isEmpty(eventHelper?.eventName?:"")){
            eventName = eventHelper?.eventName?:""
        }
        if(!TextUtils.isEmpty(eventHelper?.activityType?:"")){
            activityType = eventHelper?.activityType?:""
        }
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pay_failed
    }

    override fun getMaxWidth(): Int {
        // Max width leaves a 64dp margin; for example, a 1080px-wide screen at density 3 gives
        // 1080 - 192 = 888px.
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }

    override fun onCreate() {
        super.onCreate()
        // 点击了挽留按钮
        contentView.findViewById<TextView>(R.id.tvRetain).setOnClickListener {

            // The retain click reports product name, exec id and pay mode; a missing payMode is
            // reported as code 1, and a missing name or id as an empty string.
            EventTracker.trackEvent(
                eventName,
                EventTracker.buildEventParams(
                    activityType,
                    //活动模块名称
                    StringDecoder.decode("y6Ca1Imu0JyF3JmR0IyL0JS+"),
                    //元素名称(前端代码中获取文字，比如（开通按钮，上报文字：立即支付 ）)
                    StringDecoder.decode("xLO41qSG06yb0Jas"),
                    //事件类型(例如Exp曝光，Skp刷出，Clk点击，Swh切换)
                    StringDecoder.decode("yraM1bWN"),
                    //商品名称及时长
                    (vipProductBean?.showGoodsName?:""),
                    //交易订单号
                    (eventHelper?.bean?.execId?:""),
                    //支付方式
                    (eventHelper?.payMode?.code ?: 1),
                    fromPage =(eventHelper?.fromPage?:"")
                )
            )

            // Result 1 marks the retain choice, as opposed to 0 from the close button.
            callBack.call(
                1
            )

            // callBack is invoked before dismiss() is requested, so the caller's handler runs
            // while this popup is still showing.
            dismiss()
        }
        // 点击了(全屏蒙层)关闭按钮
        contentView.findViewById<ImageView>(R.id.imgClose).setOnClickListener {

            // The close click passes only the fixed fields and fromPage; product, exec id and pay
            // mode are left out of this event.
            EventTracker.trackEvent(
                eventName,
                EventTracker.buildEventParams(
                    activityType,
                    //活动模块名称
                    StringDecoder.decode("y6Ca1Imu0JyF3JmR0IyL0JS+"),
                    //元素名称(前端代码中获取文字，比如（开通按钮，上报文字：立即支付 ）)
                    StringDecoder.decode("yLGG2aWb"),
                    //事件类型(例如Exp曝光，Skp刷出，Clk点击，Swh切换)
                    StringDecoder.decode("yraM1bWN"),
                    fromPage =(eventHelper?.fromPage?:"")
                )
            )

            callBack.call(
                0
            )

            dismiss()

        }
    }

    override fun onShow() {
        super.onShow()
        // The exposure event passes null as the element name because no element was clicked.
        EventTracker.trackEvent(
            eventName,
            EventTracker.buildEventParams(
                activityType,
                //活动模块名称
                StringDecoder.decode("y6Ca1Imu0JyF3JmR0IyL0JS+"),
                //元素名称(前端代码中获取文字，比如（开通按钮，上报文字：立即支付 ）)
                null,
                //事件类型(例如Exp曝光，Skp刷出，Clk点击，Swh切换)
                StringDecoder.decode("y6+o1be/"),
                //商品名称
                (vipProductBean?.showGoodsName?:""),
                //交易订单号
                (eventHelper?.bean?.execId?:""),
                //支付方式
                (eventHelper?.payMode?.code ?: 1),
                fromPage =(eventHelper?.fromPage?:"")
            )
        )
    }
}
