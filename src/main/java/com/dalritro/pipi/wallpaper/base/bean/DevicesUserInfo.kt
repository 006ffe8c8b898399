package com.dalritro.pipi.wallpaper.base.bean

import androidx.annotation.Keep

import unnamed.StringDecoder

@Keep
class DevicesUserInfo {
    var id = 0
    var deviceId: String = ""
    var vip = 0
    var vipFeatures = 0
    var prdId = 0
    var userLevel = 0
    var sex = 0
    var useNum = 0
    var wallpaperVipDto: WallpaperVipDto? = null
    var curVipName: String?= ""
    var vipDoc: String = ""
    var firstDay: Boolean = true
    var popVipWindows: Int = 0
    var isPopAdForSlideHomeList: Int = 0
    var qqWxSkinAB = 1
    var firstStartAdPositionAB = 0

    override fun toString(): String {
        return StringDecoder.decode("") + prdId +
                StringDecoder.decode("") + userLevel +
                StringDecoder.decode("") + useNum +
                StringDecoder.decode("") + id +
                StringDecoder.decode("") + deviceId +
                StringDecoder.decode("") + vip +
                ")"
    }
}
