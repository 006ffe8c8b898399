package com.dalritro.pipi.wallpaper.vip.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 会员商品, as the product list of the pay service gives it.
 */
@Keep
class VipProductBean : Serializable {
    /** 0: a product row */
    var type: Int = 0
    var showGoodsId: String? = null
    var showGoodsName: String? = null
    var showAmount: String? = null
    var originAmount: String? = null
    /**
     * Null or empty hides the per-day price in VipProductAdapter.
     */
    var showDayAmountStr: String? = null
    var showDoc: String? = null
    var goodsExtDoc: String? = null
    var freeDay: Int = 0
    /** 1: signs an auto-renewal contract first, 2: a plain payment */
    var signType: Int = 0
    var commodityProperty: String? = null
    /** paid a second time: the order is an auto-renewal one */
    var isPay4Second: Boolean = false
    /**
     * Null or empty offers every pay type (see PayTypeViewHelper.bindProduct).
     */
    var payChannel: ArrayList<PayChannel>? = null
    var discountAmount: DiscountBean? = null
    /**
     * Private with a getter only, so readers cannot replace the list.
     */
    private var discountList: ArrayList<DiscountBean>? = null

    fun getDiscountList(): ArrayList<DiscountBean>? = discountList

    @Keep
    class PayChannel : Serializable {
        var channelCode: String? = null
    }
}
