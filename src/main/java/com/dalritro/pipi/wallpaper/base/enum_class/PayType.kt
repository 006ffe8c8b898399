package com.dalritro.pipi.wallpaper.base.enum_class

/**
 * 支付方式: [code] is the channel code of the pay service and of the products' pay channels,
 * [des] its name for logs.
 */
enum class PayType(val code: String, val des: String) {
    /**
     * code is what gets matched against the products' pay channels; des is used only for logs.
     */
    ALI("alipay", "支付宝"),
    WX("wxpay", "微信")
}
