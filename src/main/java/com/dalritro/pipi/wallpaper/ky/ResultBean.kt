/*
 * Holds a result string and a device ID, both mutable and both empty by default.
 */
package com.dalritro.pipi.wallpaper.ky

import androidx.annotation.Keep

import unnamed.StringDecoder

/**
 * 结果实体类：结果与设备 ID
 */
@Keep
data class ResultBean(
    var result: String = "",
    var deviceId: String = "",
) {
    override fun toString(): String {
        // The prefix and separator are decoded on every call, and the closing parenthesis is a
        // literal.
        return StringDecoder.decode("f1FGRV5Cd11VWgVGUENHWkEF") + result +
            StringDecoder.decode("ARRRVURfVl19UBA=") + deviceId + ")"
    }
}
