package com.dalritro.pipi.wallpaper.base.enum_class

/**
 * 支付场景: where a payment was started; [info] is the value reported in pay events.
 */
enum class PayScene(val info: String) {
    /**
     * Each info string is the value reported in pay events, so changing one changes the reported
     * value.
     */
    PAY_VIEW("pay_view"),
    PAY_DIALOG("pay_dialog"),
    PAY_FAILED_DETAIN_DIALOG("pay_failed_detain_dialog"),
    SINGLE_PAY("single_pay")
}
