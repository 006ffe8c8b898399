/*
 * Carries the progress shown for the free-membership task: a required count, a done count and a
 * countdown, all zero by default.
 */
package com.dalritro.pipi.wallpaper.act

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
class UserFreeVipInfo {
    var title: String = ""
    //需要设置的数量
    var needSetCount: Int = 0
    //已经设置的数量
    var alreadySetCount: Int = 0
    //活动剩余时间
    var countdownTime: Long = 0

    override fun toString(): String {
        return StringDecoder.decode("") + title +
                StringDecoder.decode("") + needSetCount +
                StringDecoder.decode("") + alreadySetCount +
                StringDecoder.decode("") + countdownTime + ")"
    }
}
