package com.dalritro.pipi.wallpaper.vip.dialog

import android.app.Activity
import android.widget.CheckBox
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.vip.VipProductView
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import unnamed.PayArg

/** The VIP offer as a bottom sheet: the products with their pay types; opening one pays for it. */
class NewOpenVipDialog(private val activity: Activity, private val helper: EventHelper? = null) :
    BaseBottomPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_new_open_vip

    override fun onCreate() {
        super.onCreate()
        // setScene starts loading the products, so this runs once the layout exists.
        findViewById<VipProductView>(R.id.vipProductView).apply {
            setScene(VipProductView.Scene.LAUNCH_VIP)
            setOpenVipCallback { buyProduct(it) }
        }
    }

    /** Pays for [bean] with the chosen pay type, the agreement box checked first. */
    fun buyProduct(bean: VipProductBean) {
        val productView = findViewById<VipProductView>(R.id.vipProductView)
        val payArg = PayArg(activity, bean)
        payArg.payType = productView.payType
        // The helper gets the same pay type as the payment, so its events match it. A null helper
        // stays null.
        payArg.helper = helper?.apply { payMode = productView.payType }
        // The agreement box travels with the payment so payWithChecks can check it before paying.
        payArg.checkBox = productView.findViewById<CheckBox>(R.id.cbAgree)
        PayManager.payWithChecks(payArg)
    }
}
