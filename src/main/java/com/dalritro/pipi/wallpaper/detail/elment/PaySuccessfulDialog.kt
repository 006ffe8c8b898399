/*
 * Shows a centered popup after a successful payment, with a finish button and a close button, and
 * reports the show and both clicks to EventTracker. Before any tracking call, non-empty eventName
 * and activityType values from eventHelper replace the decoded defaults. onCreate wires both
 * buttons to report a click, pass 0 to callBack and dismiss, so the caller gets the same result
 * from either one. onShow reports the exposure with product name, exec id, pay mode and pay scene
 * info.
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
 * 支付成功弹窗
 */
class PaySuccessfulDialog(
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
        // A missing eventHelper or empty eventName falls back to "", which keeps the decoded
        // default; only a non-empty value overrides it.
        if(!TextUtils.isEmpty(eventHelper?.eventName?:"")){
            eventName = eventHelper?.eventName?:""
        }
        if(!TextUtils.isEmpty(eventHelper?.activityType?:"")){
            activityType = eventHelper?.activityType?:""
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pay_successful
    }

    override fun getMaxWidth(): Int {
        // Max width leaves a 64dp margin; for example, a 720px-wide screen at density 2 gives 720
        // - 128 = 592px.
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }

    override fun onCreate() {
        super.onCreate()
        // 点击了完成按钮
        contentView.findViewById<TextView>(R.id.tvFinish).setOnClickListener {
            // The finish click passes pay mode through the named payType argument rather than by
            // position; a null payMode is reported as code 1.
            EventTracker.trackEvent(
                eventName,
                EventTracker.buildEventParams(
                    activityType,
                    //活动模块名称
                    StringDecoder.decode("y6Ca1Imu07Ck0aer0IyL0JS+"),
                    //元素名称(前端代码中获取文字，比如（开通按钮，上报文字：立即支付 ）)
                    StringDecoder.decode("ypWb1Zys"),
                    //事件类型(例如Exp曝光，Skp刷出，Clk点击，Swh切换)
                    StringDecoder.decode("yraM1bWN"),
                    fromPage =(eventHelper?.fromPage?:""),
                    //支付方式
                    payType = (eventHelper?.payMode?.code ?: 1)
                )
            )


            // callBack is invoked before dismiss() is requested, so the caller's handler runs
            // while the popup is still up.
            callBack.call(
                0
            )


            dismiss()

        }
        // 点击了(全屏蒙层)关闭按钮
        contentView.findViewById<ImageView>(R.id.imgClose).setOnClickListener {

            // The close click reports only the fixed fields and fromPage, with no product, exec id
            // or pay mode.
            EventTracker.trackEvent(
                eventName,
                EventTracker.buildEventParams(
                    activityType,
                    //活动模块名称
                    StringDecoder.decode("y6Ca1Imu07Ck0aer0IyL0JS+"),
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
        // The exposure event adds pay scene info as a positional argument after pay mode; a null
        // payScene or info is sent as an empty string.
        EventTracker.trackEvent(
            eventName,
            EventTracker.buildEventParams(
                activityType,
                //活动模块名称
                StringDecoder.decode("y6Ca1Imu07Ck0aer0IyL0JS+"),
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
                //支付场景
                (eventHelper?.payScene?.info ?: ""),
                fromPage =(eventHelper?.fromPage?:"")
            )
        )
    }

}
