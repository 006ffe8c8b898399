package com.dalritro.pipi.wallpaper.vip

import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean

/**
 * The pay type choice (Alipay or WeChat) inside a VIP screen's rlPayRoot: tapping a row selects it,
 * a product shows only the pay types of its pay channels, and Alipay is chosen first when it is
 * installed.
 */
class PayTypeViewHelper(private val root: View) {

    enum class Style(val selectedRes: Int, val unselectedRes: Int) {
        DEFAULT(R.drawable.ic_pay_type_selected, R.drawable.ic_pay_type_unselected),
        OPEN_VIP_DIALOG(R.drawable.ic_pay_type_selected, R.drawable.ic_pay_type_unselected),
        NATURE(R.drawable.ic_pay_type_selected_nature, R.drawable.ic_pay_type_unselected)
    }

    private var style = Style.DEFAULT

    private var payType = PayType.ALI

    /**
     * Looked up on each use, so a layout without the row gives null and the row is skipped.
     */
    private val aliRow: View? get() = root.findViewById(R.id.llAliPay)
    private val wxRow: View? get() = root.findViewById(R.id.llWxPay)

    fun setStyle(style: Style) {
        this.style = style
    }

    fun execute() {
        aliRow?.setOnClickListener { select(PayType.ALI) }
        wxRow?.setOnClickListener { select(PayType.WX) }
        // The listeners are set before the first choice. WeChat is the first choice whenever
        // Alipay is not installed.
        select(if (PayManager.isAlipayInstalled()) PayType.ALI else PayType.WX)
    }

    fun selectedPayType(): PayType = payType

    /** Shows the pay types the product can be paid with and keeps the choice among them. */
    fun bindProduct(product: VipProductBean) {
        val codes = product.payChannel?.mapNotNull { it.channelCode }
        // A null or empty channel list, or one whose codes are all null, allows both pay types.
        val aliAllowed = codes.isNullOrEmpty() || codes.contains(PayType.ALI.code)
        val wxAllowed = codes.isNullOrEmpty() || codes.contains(PayType.WX.code)
        aliRow?.visibility = if (aliAllowed) View.VISIBLE else View.GONE
        wxRow?.visibility = if (wxAllowed) View.VISIBLE else View.GONE
        // The choice only moves to a type that is allowed. If neither is allowed, it stays as it
        // was.
        if (payType == PayType.ALI && !aliAllowed && wxAllowed) select(PayType.WX)
        if (payType == PayType.WX && !wxAllowed && aliAllowed) select(PayType.ALI)
    }

    /**
     * Only the two indicators are redrawn, with the style in force now. A setStyle call shows only
     * from the next select.
     */
    private fun select(type: PayType) {
        payType = type
        root.findViewById<View>(R.id.imgAliPaySelect)
            ?.setBackgroundResource(if (type == PayType.ALI) style.selectedRes else style.unselectedRes)
        root.findViewById<View>(R.id.imgWxPaySelect)
            ?.setBackgroundResource(if (type == PayType.WX) style.selectedRes else style.unselectedRes)
    }
}
