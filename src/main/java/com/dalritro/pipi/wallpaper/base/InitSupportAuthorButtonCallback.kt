package com.dalritro.pipi.wallpaper.base

import android.text.TextUtils
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import unnamed.StringDecoder

val InitSupportAuthorButtonCallback = fun(products: ArrayList<VipProductBean>) {
    products.forEach { product ->
        if (PayManager.isSubscriptionProduct(product) && product.freeDay > 0 && !TextUtils.isEmpty(product.showAmount)) {
            PayManager.vipSource = product.showAmount + StringDecoder.instance("")
            PayManager.payChannel = product.showAmount + StringDecoder.instance("")

            return
        }
    }
}
