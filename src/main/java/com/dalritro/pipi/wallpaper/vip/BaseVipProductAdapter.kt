package com.dalritro.pipi.wallpaper.vip

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import unnamed.AppStateManager
import unnamed.OneArgFunction
import unnamed.UnitValue

abstract class BaseVipProductAdapter(layoutId: Int) : BaseQuickAdapter<VipProductBean, BaseViewHolder>(layoutId) {

    /** 当前选中的商品索引 */
    var selectedIndex = 0

    override fun convert(holder: BaseViewHolder, item: VipProductBean) {
        convertProduct(holder, item)
    }

    /** Binds one product row; each product list's adapter draws its own rows. */
    open fun convertProduct(holder: BaseViewHolder, item: VipProductBean) {}

    /** 找到第一个订阅商品 */
    private fun findFirstOwnedIndex(list: ArrayList<VipProductBean>): Int {
        for (i in list.indices) {
            if (PayManager.isSubscriptionProduct(list[i])) {
                return i
            }
        }
        return -1
    }

    /** 查找默认选中项：优先订阅，其次支付宝，再次微信 */
    private fun chooseDefaultIndex(list: ArrayList<VipProductBean>): Int {
        if (PayManager.isAlipayInstalled()) {
            var idx = findFirstOwnedIndex(list)
            if (idx != -1) return idx
            idx = findAliPayIndex(list)
            if (idx != -1) return idx
            idx = findWxPayIndex(list)
            if (idx != -1) return idx
            return 0
        } else {
            val idx = findWxPayIndex(list)
            if (idx != -1) return idx
            return 0
        }
    }

    /** 按支付方式查找索引 */
    private fun findIndexByPayType(list: ArrayList<VipProductBean>, type: PayType): Int {
        var result = -1
        for (i in list.indices) {
            val channels = list[i].payChannel
            channels?.forEach {
                if (it.channelCode == type.code) result = i
            }
            if (result != -1) break
        }
        return result
    }

    private fun findAliPayIndex(list: ArrayList<VipProductBean>): Int = findIndexByPayType(list, PayType.ALI)

    private fun findWxPayIndex(list: ArrayList<VipProductBean>): Int = findIndexByPayType(list, PayType.WX)

    /** 选择默认商品并触发回调 */
    fun selectProduct(list: ArrayList<VipProductBean>, payType: PayType, callback: OneArgFunction<in VipProductBean, UnitValue>) {
        // 满足条件时过滤掉订阅类商品
        val filtered = if (AppStateManager.isLoggedIn()) {
            ArrayList(list.filter { !PayManager.isSubscriptionProduct(it) })
        } else {
            list
        }
        selectedIndex = chooseDefaultIndex(filtered)
        setList(filtered)
        if (selectedIndex >= 0 && selectedIndex < data.size) {
            callback.invoke(data[selectedIndex])
        }
    }
}
