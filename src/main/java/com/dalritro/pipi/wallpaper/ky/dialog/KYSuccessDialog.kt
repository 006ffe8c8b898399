/*
 * Shows a centered success popup that fills in a day count and builds a three-part styled message,
 * whose middle part is clickable and tries to open QQ customer service. Both buttons only call
 * dismiss(). The caller's closeCallback runs from onDismiss when the popup closes.
 */
package com.dalritro.pipi.wallpaper.ky.dialog

import android.app.Activity
import android.graphics.Color
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.LinkType

import unnamed.CustomerServiceOpener
import unnamed.StringDecoder
import unnamed.UnitValue
import unnamed.ZeroArgFunction

/**
 * Description:KY-成功弹窗
 */
class KYSuccessDialog(var activity: Activity, var closeCallback: ZeroArgFunction<UnitValue>) : BaseCenterPopupView(activity){
    /**
     * Read only once, in onCreate, so a caller must set it before onCreate runs; otherwise the
     * popup shows 7.
     */
    var dayNum : Int = 7

    override fun getImplLayoutId(): Int = R.layout.dialog_ky_success

    // 弹窗的宽度，用来动态设定当前弹窗的宽度，受屏幕尺寸影响
    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(80f)

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tvNum).text = dayNum.toString()
        // The three decoded segments are appended in order, and each span setter styles the
        // segment just appended. The first and last segments share the same decoded color.
        SpanUtils.with(findViewById<TextView>(R.id.tvInfo))
            .append(StringDecoder.decode("y4yc2ZSe07ek04mO2oyo0KmU0piM0Imq16et3ZGiyL6E2Ymu3ZaQ0bGc0I2h07y13JqT0ZG31o6/3ImLyqCd34660J623bG006uG0Lia3JqT0ZG31L6j0LSxy6i81beF0J2i0aeF0Yi507qp066p3aKe25St14i4xZuC1a6e"))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("DgwNCAoODQ==")))
            .append(StringDecoder.decode("DdK9odWssRXRmo/Sqb3Xs5Ddu5cN"))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("DgYNdAZ1cw==")))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    CustomerServiceOpener.tryOpenLink(activity, LinkType.QQ_CUSTOMER_SERVICES)
                }
            })
            .append(StringDecoder.decode("xbWh14GN07Cl0JaY1rCw"))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("DgwNCAoODQ==")))
            .create()

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            dismiss()
        }
    }

    /**
     * The base handler runs first, and then the caller is notified.
     */
    override fun onDismiss() {
        super.onDismiss()
        closeCallback.invoke()
    }

}
