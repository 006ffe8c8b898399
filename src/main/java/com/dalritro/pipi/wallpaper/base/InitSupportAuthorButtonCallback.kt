package com.dalritro.pipi.wallpaper.base

import android.text.TextUtils
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import unnamed.StringDecoder

val InitSupportAuthorButtonCallback = fun(products: ArrayList<VipProductBean>) {
    products.forEach { product ->
        if (PayManager.isSubscriptionProduct(product) && product.freeDay > 0 && !TextUtils.isEmpty(product.showAmount)) {
            PayManager.setVipSource(product.showAmount + StringDecoder.instance(""))
            PayManager.setPayChannel(product.showAmount + StringDecoder.instance(""))

            return
        }
    }
}
