package com.dalritro.pipi.wallpaper.vip.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 优惠: a discount of a VIP product, with the goods id that is really bought under it.
 */
@Keep
class DiscountBean : Serializable {
    var discountId: Long = 0
    var actualGoodsId: String? = null
    /**
     * Kept as text, as given.
     */
    var amount: String? = null
}
