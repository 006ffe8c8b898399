/*
 * Holds a VIP day count. toString joins a decoded prefix, the day value and a closing parenthesis.
 */
package com.dalritro.pipi.wallpaper.ky

import androidx.annotation.Keep
import unnamed.StringDecoder

/**
 * VIP信息
 * @param day Int 天数
 */
@Keep
data class KyVipBean(var day: Int) {
    override fun toString(): String {
        return StringDecoder.decode("Zk1jWUJ0UFlaHElVTA0=") + day + ")"
    }
}
