package com.dalritro.pipi.wallpaper.base.bean

import androidx.annotation.Keep

import unnamed.StringDecoder

@Keep
class DeviceInfo {
    var userInfo: DevicesUserInfo? = null
    var vipDoc: String? = ""
    var popVipWindows: Int = 0
    var isPopAdForSlideHomeList: Int = 0
    var firstStartAdPositionAB = 0
    var qqWxSkinAB = 1
    var taskAB = 0
    override fun toString(): String {
        return StringDecoder.decode("") + userInfo +
                StringDecoder.decode("") + vipDoc +
                StringDecoder.decode("") + popVipWindows +
                ")"
    }
}
