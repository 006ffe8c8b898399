/*
 * Holds the new-user free-membership state; GainNewBoyVipDialog shows its freeVipCompleteDoc as
 * success text, and toString prints every field, nested objects included.
 */
package com.dalritro.pipi.wallpaper.act

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
class NewPeopleVipBean {
    var pop: Int = 0
    var freeVipStatus: Int = 0
    //领取成功的提示语
    var freeVipCompleteDoc: String = ""
    // 福利会员的内容
    var freeVipContent: FreeVipContent? = null
    /**
     * Either nested object may stay null, and toString then prints null for it.
     */
    var userFreeVipInfo: UserFreeVipInfo? = null

    override fun toString(): String {
        return StringDecoder.decode("") + pop +
                StringDecoder.decode("") + freeVipStatus +
                StringDecoder.decode("") + freeVipCompleteDoc +
                StringDecoder.decode("") + freeVipContent +
                StringDecoder.decode("") + userFreeVipInfo + ")"
    }
}
